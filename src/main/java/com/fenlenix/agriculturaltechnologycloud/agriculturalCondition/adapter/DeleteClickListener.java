/*
 * Shows a confirmation dialog when a row's delete icon is tapped. It passes itself to
 * DeleteConfirmListener, so the confirm button can read the adapter, entry and position and start
 * the delete.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.adapter;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.bean.NewNongQingBean;
import com.fenlenix.agriculturaltechnologycloud.view.DialogUtils;

final class DeleteClickListener implements View.OnClickListener {
    final NewMyFarmMessageAdapter                     adapter;
    final NewNongQingBean.ResultBean         bean;
    final int                       position;
    /**
     * Holds the dialog from the most recent tap; each tap builds and shows a new one.
     */
    private AlertDialog dialog;

    DeleteClickListener(NewMyFarmMessageAdapter adapter, NewNongQingBean.ResultBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        dialog = DialogUtils.createConfirmDialog(adapter.context, "是否删除该条农情", new DeleteConfirmListener(this)).create();
        dialog.show();
    }


}
