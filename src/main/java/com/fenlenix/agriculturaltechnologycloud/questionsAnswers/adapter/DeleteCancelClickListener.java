/*
 * Cancel button handler for the delete-confirmation dialog: it only dismisses the dialog, so
 * neither the question list nor the server is touched.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.content.DialogInterface;

final class DeleteCancelClickListener implements DialogInterface.OnClickListener {
    final MyQuestionListAdapter adapter;

    DeleteCancelClickListener(MyQuestionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
