/*
 * Asks for runtime permissions and reports one outcome to a listener. The listener hears success
 * at once when every permission is already granted, and failure at once when the context is not a
 * FragmentActivity or is finishing; otherwise the answer comes after the system prompt. For the
 * prompt, a headless RequestFragment is added carrying the listener and the missing permissions;
 * it asks in onCreate, answers in onRequestPermissionsResult and removes itself. Success needs
 * every requested permission granted.
 */
package com.normetix.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests. The answer comes back through a headless fragment added to the
 * requesting activity.
 */
public class PermissionTool {

    public interface PermissionToolListner {
        void getPermissionSuccess();

        void getPermissionFailed();
    }

    public static void requestAddImgPermission(Context context, PermissionToolListner listener) {
        request(context, listener, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestCallPremission(Context context, PermissionToolListner listener) {
        request(context, listener, Manifest.permission.CALL_PHONE);
    }

    public static void requestLocationPermisssion(Context context, PermissionToolListner listener) {
        request(context, listener, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static void request(Context context, PermissionToolListner listener, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Checking first keeps permissions already granted out of the prompt; when all are
            // granted, no fragment is added.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.getPermissionSuccess();
            return;
        }
        // Only an activity can show the system prompt; without one the request is refused.
        if (!(context instanceof FragmentActivity) || ((Activity) context).isFinishing()) {
            listener.getPermissionFailed();
            return;
        }
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        fragment.permissions = missing.toArray(new String[0]);
        // A unique tag per request lets several requests exist side by side.
        // commitAllowingStateLoss lets the add go through after the activity has saved its state
        // instead of throwing.
        manager.beginTransaction().add(fragment, "normetix_permission_" + System.nanoTime()).commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        /**
         * Fixed code used to match the result to this fragment's own request.
         */
        private static final int REQUEST_CODE = 0x4E50;
        /**
         * These fields are set directly by request before the fragment is added. They are not
         * saved, so a fragment the system recreates has them null.
         */
        PermissionToolListner listener;
        String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null || permissions == null) {
                // Recreated by the system without its request: nothing to answer.
                remove();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An empty result, which comes back when the request is interrupted, counts as
            // refusal; otherwise each permission must be granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // remove clears the field, so the listener is read into a local first.
            PermissionToolListner callback = listener;
            remove();
            if (callback != null) {
                if (granted) {
                    callback.getPermissionSuccess();
                } else {
                    callback.getPermissionFailed();
                }
            }
        }

        private void remove() {
            listener = null;
            // getFragmentManager returns null once the fragment is detached, and then there is
            // nothing to remove it from.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
