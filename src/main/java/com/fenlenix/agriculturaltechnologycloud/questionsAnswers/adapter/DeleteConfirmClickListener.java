/*
 * Confirm button handler for the delete dialog. It keeps the question id and row position chosen
 * when the dialog was built, and passes both to the adapter's deleteQuestion, which sends the
 * server request.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.content.DialogInterface;

final class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
    final MyQuestionListAdapter adapter;
    final int questionId;
    final int position;

    DeleteConfirmClickListener(MyQuestionListAdapter adapter, int questionId, int position) {
        this.adapter = adapter;
        this.questionId = questionId;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.adapter.deleteQuestion(this.questionId, this.position);
    }
}
