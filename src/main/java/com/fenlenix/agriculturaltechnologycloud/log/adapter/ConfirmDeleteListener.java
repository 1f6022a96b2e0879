/*
 * Dialog click callback that asks the adapter held by its DeleteClickListener to delete the log
 * whose id and list position that listener captured.
 */
package com.fenlenix.agriculturaltechnologycloud.log.adapter;

import android.content.DialogInterface;

final class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    final DeleteClickListener deleteListener;

    ConfirmDeleteListener(DeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any dialog button wired to this listener starts the
        // delete.
        deleteListener.adapter.deleteLog(deleteListener.bean.getId(), deleteListener.position);
    }
}
