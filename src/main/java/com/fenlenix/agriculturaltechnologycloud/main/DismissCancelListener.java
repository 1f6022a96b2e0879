package com.fenlenix.agriculturaltechnologycloud.main;

import android.content.DialogInterface;

final class DismissCancelListener implements DialogInterface.OnCancelListener {
    final BaseActivity activity;

    DismissCancelListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        ((BaseActivity) activity).permissionCallback.onFailure();
    }
}
