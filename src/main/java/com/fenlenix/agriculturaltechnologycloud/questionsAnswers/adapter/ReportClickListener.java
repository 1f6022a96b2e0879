/*
 * Opens ReportActivity for the tapped reply, passing its id as a String extra under the literal
 * key "anwserId"; the receiver must use that exact key and read a String.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.content.Intent;
import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity.ReportActivity;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.NewReplyBean;

final class ReportClickListener implements View.OnClickListener {
    final ReplyListAdapter adapter;
    final NewReplyBean.ResultBean bean;

    ReportClickListener(ReplyListAdapter adapter, NewReplyBean.ResultBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    public final void onClick(View v) {
        adapter.context.startActivity((new Intent(adapter.context, ReportActivity.class)).putExtra("anwserId", "" + this.bean.getId()));
    }
}
