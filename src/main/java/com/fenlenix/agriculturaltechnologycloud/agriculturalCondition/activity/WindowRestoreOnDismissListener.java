/*
 * Restores the activity window when a dialog closes: alpha goes back to 1, which is fully opaque,
 * and FLAG_DIM_BEHIND is added to the window's flags.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity;

import android.content.DialogInterface;
import android.view.WindowManager;

final class WindowRestoreOnDismissListener implements DialogInterface.OnDismissListener {
    final SendFarmMessage_Activity activity;

    WindowRestoreOnDismissListener(SendFarmMessage_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        android.view.WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        // The attributes object must be written back with setAttributes for the alpha change to
        // take effect.
        activity.getWindow().setAttributes(lp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
