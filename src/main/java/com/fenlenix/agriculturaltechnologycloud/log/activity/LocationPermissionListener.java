/*
 * Permission callback for location. When permission is granted, it starts locating through the
 * activity. When it is denied, a long toast warns that features are affected.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.widget.Toast;

import com.fenlenix.agriculturaltechnologycloud.main.ActionCallback;

final class LocationPermissionListener implements ActionCallback {
    final UpdateLogActivity activity;

    LocationPermissionListener(UpdateLogActivity activity) { this.activity = activity; }

    @Override
    public final void onSuccess() {
        activity.startLocation();
    }

    @Override
    public final void onFailure() {
        // No location is requested after denial.
        Toast.makeText(activity, "获取定位权限失败，正常功能受到影响", Toast.LENGTH_LONG).show();
    }
}
