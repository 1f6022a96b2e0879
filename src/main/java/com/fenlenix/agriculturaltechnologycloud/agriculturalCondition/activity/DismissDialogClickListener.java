/*
 * Click handler that closes the dialog it was built with; SendFarmMessage_Activity uses it for the
 * cancel entry of its video choice sheet.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
    final SendFarmMessage_Activity activity;
    final Dialog dialog;

    DismissDialogClickListener(SendFarmMessage_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
