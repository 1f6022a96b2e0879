// Stand-in for XXPermissions (com.hjq.permissions): invisible fragment that makes the request
// (Fragment.requestPermissions goes to ActivityCompat.requestPermissions) and gets the answer.
package com.hjq.permissions;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 0x5A;

    private List<String> permissions;
    private boolean constant;
    private OnPermission callback;

    static void request(FragmentActivity activity, List<String> permissions, boolean constant, OnPermission callback) {
        PermissionFragment f = new PermissionFragment();
        f.permissions = new ArrayList<>(permissions);
        f.constant = constant;
        f.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(f, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            // recreated by the system without its request: nothing to do
            detach();
            return;
        }
        // Every name goes through requestPermissions here, whereas the library first sends special
        // permissions, such as installing packages or drawing over other apps, to their settings
        // pages and checks them on return.
        requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || callback == null || getActivity() == null) {
            return;
        }
        List<String> denied = XXPermissions.denied(getActivity(), permissions);
        if (denied.isEmpty()) {
            callback.hasPermission(new ArrayList<>(permissions), true);
            detach();
            return;
        }
        boolean quick = XXPermissions.refusedForGood(getActivity(), denied);
        if (constant && !quick) {
            requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
            return;
        }
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            callback.hasPermission(granted, false);
        }
        callback.noPermission(denied, quick);
        detach();
    }

    private void detach() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
