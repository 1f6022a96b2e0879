/*
 * Click listener that closes DeleteAnswerDetailActivity by calling its finish() when the view it
 * is attached to is tapped.
 */
package com.fenlenix.agriculturaltechnologycloud.score.activity;

import android.view.View;

final class DeleteAnswerFinishListener implements View.OnClickListener {
    final DeleteAnswerDetailActivity activity;

    DeleteAnswerFinishListener(DeleteAnswerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
