/*
 * Positive-button handler for PermissionRequester's rationale dialog. A click asks the system
 * again for the one permission, using the same fixed request code 4 so the results are handled
 * alike.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

final class RationaleClickListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final String permission;
    final int requestCode;
    RationaleClickListener(final Activity activity, final String permission) {
        this.activity = activity;
        this.permission = permission;
        this.requestCode = 4;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {

        // which is not checked, since PermissionRequester attaches this listener only to the
        // positive button.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        Log.d(PermissionRequester.TAG, "showMessageOKCancel requestPermissions:" + permission);

    }
}
