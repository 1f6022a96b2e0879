/*
 * Negative-button handler for the delete-reply confirmation dialog built in
 * DeleteReplyClickListener. It only dismisses the dialog, so no request is sent and the reply
 * stays.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

    final ReplyDetailsActivity activity;

    CancelDialogListener (ReplyDetailsActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
