package com.fenlenix.agriculturaltechnologycloud.log.adapter;

import android.content.DialogInterface;

final class DeleteConfirmListener implements DialogInterface.OnClickListener{

    final DeleteClickListener2 parent;

    DeleteConfirmListener(DeleteClickListener2 deleteClickListener2) {
        this.parent = deleteClickListener2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is not checked, so any button the dialog routes here deletes the log.
        UpdateLogAdapter.deleteLog(parent.adapter, parent.bean.getId(), parent.position);
    }
}
