/*
 * When the dialog button is pressed, passes the held entry's server id and list position to the
 * adapter's deleteItem; the which value is not checked.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.adapter;

import android.content.DialogInterface;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteClickListener listener;

    DeleteConfirmListener(DeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        listener.adapter.deleteItem(listener.bean.getId(), listener.position);
    }
}
