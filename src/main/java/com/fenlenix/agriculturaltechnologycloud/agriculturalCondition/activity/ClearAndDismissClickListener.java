/*
 * Resets the attached media when this dialog option is chosen: it hides the video, clears the
 * photos and their file list, refreshes the photo grid, and then closes the dialog.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity;

import android.app.Dialog;
import android.view.View;

final class ClearAndDismissClickListener implements View.OnClickListener {
    final SendFarmMessage_Activity activity;
    final Dialog dialog;

    ClearAndDismissClickListener(SendFarmMessage_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.hideVideo();
        SendFarmMessage_Activity.clearPhotos(activity);
        activity.photoFiles.clear();
        // The adapter is notified after clearing so that it redraws an empty list.
        activity.photoAdapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
