package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.content.DialogInterface;

/**
 * Positive button of the delete dialog. Sends the request for the captured question id and
 * position.
 */
final class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
    final QuestionListAdapter2 adapter;
    final int questionId;
    final int position;

    DeleteConfirmClickListener(QuestionListAdapter2 questionListAdapter2, int i, int i2) {
        this.adapter = questionListAdapter2;
        this.questionId = i;
        this.position = i2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.adapter.deleteQuestion(this.questionId, this.position);
    }
}
