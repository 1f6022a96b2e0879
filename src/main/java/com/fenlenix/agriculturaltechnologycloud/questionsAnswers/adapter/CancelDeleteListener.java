/*
 * Closes the delete-confirmation dialog when its negative button is tapped, leaving the reply list
 * and the server unchanged.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.content.DialogInterface;

final class CancelDeleteListener implements DialogInterface.OnClickListener {
    final ReplyListAdapter adapter;

    CancelDeleteListener(ReplyListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
