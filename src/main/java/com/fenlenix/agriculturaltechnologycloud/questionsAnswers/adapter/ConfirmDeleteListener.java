/*
 * Bound to the delete dialog's positive button; passes the reply id and list position captured in
 * showDeleteConfirm on to deleteReply, which sends the request.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.content.DialogInterface;

final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final ReplyListAdapter adapter;
    final int id;
    final int position;

    ConfirmDeleteListener(ReplyListAdapter adapter, int id, int position) {
        this.adapter = adapter;
        this.id = id;
        this.position = position;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.adapter.deleteReply(this.id, this.position);
    }
}
