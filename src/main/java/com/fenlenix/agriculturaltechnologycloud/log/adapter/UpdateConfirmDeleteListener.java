/*
 * Dialog click handler that asks UpdateLogAdapter.deleteLog to delete the row held by the parent
 * UpdateDeleteClickListener, passing the row bean's id and the row position.
 */
package com.fenlenix.agriculturaltechnologycloud.log.adapter;

import android.content.DialogInterface;

final class UpdateConfirmDeleteListener implements DialogInterface.OnClickListener{

    final UpdateDeleteClickListener parent;

    UpdateConfirmDeleteListener(UpdateDeleteClickListener deleteClickListener) {
        this.parent = deleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdateLogAdapter.deleteLog(parent.adapter, parent.bean.getId(), parent.position);
    }
}
