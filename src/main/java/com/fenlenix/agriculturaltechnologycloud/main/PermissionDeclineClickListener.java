/*
 * Dialog button handler that ignores which button was pressed and calls onFailure on the
 * activity's permissionCallback, read at click time.
 */
package com.fenlenix.agriculturaltechnologycloud.main;

import android.content.DialogInterface;

final class PermissionDeclineClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    PermissionDeclineClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.permissionCallback.onFailure();
    }
}
