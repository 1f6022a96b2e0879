/*
 * Requests one runtime permission for an Activity. If the permission is already granted, the
 * callback runs straight away. Otherwise it either shows a rationale dialog, whose OK button asks
 * through RationaleClickListener, or asks directly. The answer to a request arrives through the
 * Activity's own permission-result handling with request code 4, not through the callback passed
 * here.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.fenlenix.agriculturaltechnologycloud.R;

public class PermissionRequester {

    private static final String[] PERMISSIONS = new String[]{
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    static final String TAG = "ab";
    public static void requestPermission(Activity activity, PermissionGrantedCallback callback) {
        // The code doubles as the index into PERMISSIONS, so 4 selects WRITE_EXTERNAL_STORAGE;
        // RationaleClickListener uses the same 4.
        int requestCode = 4;
        Log.i(TAG, "requestPermission requestCode:" + requestCode);
        if (requestCode >= PERMISSIONS.length) {
            Log.w(TAG, "requestPermission illegal requestCode:" + requestCode);
            return;
        }

        final String permission = PERMISSIONS[requestCode];
        int permissionCheck;
        // A RuntimeException from the check ends the request with only a log entry, and the
        // callback is not called.
        try {
            permissionCheck = ActivityCompat.checkSelfPermission(activity, permission);
        } catch (RuntimeException e) {
            Log.e(TAG, "RuntimeException:" + e.getMessage());
            return;
        }

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            Log.i(TAG, "ActivityCompat.checkSelfPermission != PackageManager.PERMISSION_GRANTED");
//请求权限，并从指定编号的权限列表中获取当前权限授权情况，如果已经授权过了，或回调成功
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {

                Log.i(TAG, "requestPermission shouldShowRequestPermissionRationale");

                // The dialog text comes from the resource array at the same index, so
                // R.array.permissions needs at least five items.
                String[] permissions = activity.getResources().getStringArray(R.array.permissions);
                String title = permissions[requestCode];
                String msg = "Rationale: " + title;
                RationaleClickListener listener = new RationaleClickListener(activity, permission);
                // Cancel has no listener, so choosing it leaves the permission unrequested.
                AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setMessage(msg)
                    .setPositiveButton("确定", listener)
                    .setNegativeButton("取消", null)
                    .create();
                dialog.show();
                return;
            }
            Log.d(TAG, "requestCameraPermission else");
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        } else {
            Log.d(TAG, "ActivityCompat.checkSelfPermission ==== PackageManager.PERMISSION_GRANTED");
            callback.onGranted();
        }

    }

}
