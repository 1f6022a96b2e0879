package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.view.View;

final class ReplyDetailsBackListener implements View.OnClickListener {
    final ReplyDetailsActivity activity;

    ReplyDetailsBackListener(ReplyDetailsActivity replyDetailsActivity) {
        this.activity = replyDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        // -1 is RESULT_OK. When nothing changed, the caller gets the default RESULT_CANCELED.
        if (this.activity.resultChanged) {
            this.activity.setResult(-1);
        }
        this.activity.finish();
    }
}
