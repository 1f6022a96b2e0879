/*
 * Treats a cancelled dialog like a declined one: the activity's permissionCallback, read at cancel
 * time, gets onFailure.
 */
package com.fenlenix.agriculturaltechnologycloud.main;

import android.content.DialogInterface;

final class PermissionDialogCancelListener implements DialogInterface.OnCancelListener {
    final BaseActivity activity;

    PermissionDialogCancelListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.permissionCallback.onFailure();
    }
}
