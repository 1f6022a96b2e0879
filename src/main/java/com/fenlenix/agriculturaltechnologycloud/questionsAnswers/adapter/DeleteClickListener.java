/*
 * Attached to a reply row's delete area in getView; a tap opens the confirmation dialog for this
 * bean's id, carrying the row position so a server success can later remove that reply.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.NewReplyBean;

final class DeleteClickListener implements View.OnClickListener {
    final ReplyListAdapter adapter;
    final NewReplyBean.ResultBean bean;
    final int position;

    DeleteClickListener(ReplyListAdapter adapter, NewReplyBean.ResultBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    public final void onClick(View v) {
        this.adapter.showDeleteConfirm(this.bean.getId(), this.position);
    }
}
