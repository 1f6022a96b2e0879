/*
 * Runs when the delete dialog is confirmed. It sends a delete request for the reply id together
 * with the stored account id, and DeleteReplyCallback handles the result.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.content.DialogInterface;

import com.fenlenix.agriculturaltechnologycloud.main.api.ApiService;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;

final class DeleteReplyConfirmListener implements DialogInterface.OnClickListener {

    final ReplyDetailsActivity activity;
    final int replyId;
    final int position;

    DeleteReplyConfirmListener (ReplyDetailsActivity pActivity, int pReplyId,
                                int pPosition) {
        activity = pActivity;
        replyId = pReplyId;
        position = pPosition;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The account id falls back to an empty string when no value is stored in preferences.
        ApiService.deleteReply(activity, String.valueOf(replyId),
                PreferenceUtils.getString(activity, "accountId", "") + "",
                new DeleteReplyCallback(activity));
    }

}
