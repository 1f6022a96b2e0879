/*
 * Dialog click handler that requests the stored permissions with
 * BaseActivity.PERMISSION_REQUEST_CODE, so the result reaches the activity's
 * onRequestPermissionsResult under that code.
 */
package com.fenlenix.agriculturaltechnologycloud.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

final class PermissionRequestListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;
    final Context context;
    final String[] permissions;

    PermissionRequestListener(BaseActivity activity, Context context, String[] permissions) {
        this.activity = activity;
        this.context = context;
        this.permissions = permissions;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any dialog button triggers the request because which is ignored; context must be an
        // Activity or the cast throws.
        ActivityCompat.requestPermissions((Activity) context, permissions, BaseActivity.PERMISSION_REQUEST_CODE);
    }
}
