/*
 * Starts deletion of one log row: a tap opens a confirm dialog, and UpdateConfirmDeleteListener
 * later reads the adapter, bean and position kept here to call UpdateLogAdapter.deleteLog.
 */
package com.fenlenix.agriculturaltechnologycloud.log.adapter;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.log.bean.ATServiceContent.DataBean;
import com.fenlenix.agriculturaltechnologycloud.view.DialogUtils;

final class UpdateDeleteClickListener implements View.OnClickListener{

    final UpdateLogAdapter adapter;
    final DataBean bean;
    /**
     * Captured when the listener is built and passed unchanged to deleteLog once the user
     * confirms.
     */
    final int position;

    UpdateDeleteClickListener(UpdateLogAdapter updateLogAdapter, DataBean bean, int position) {
        this.adapter = updateLogAdapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Deletion waits for confirmation. The dialog is kept in adapter.deleteDialog, which
        // UpdateDeleteCallback dismisses on error.
        AlertDialog.Builder builder = DialogUtils.createConfirmDialog(adapter.context, "是否删除该条日志", new UpdateConfirmDeleteListener(this));
        // Overwrites any dialog the adapter held before.
        adapter.deleteDialog = builder.create();
        adapter.deleteDialog.show();
    }
}
