/*
 * Back button handler for the reply details screen: it reports RESULT_OK to the caller only when
 * the activity's resultChanged flag is set, then closes the screen.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.app.Activity;
import android.view.View;

final class ReplyDetailsBackListener implements View.OnClickListener {
    final ReplyDetailsActivity activity;

    ReplyDetailsBackListener(ReplyDetailsActivity replyDetailsActivity) {
        this.activity = replyDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        // When nothing changed, the caller gets the default RESULT_CANCELED.
        if (this.activity.resultChanged) {
            this.activity.setResult(Activity.RESULT_OK);
        }
        this.activity.finish();
    }
}
