/*
 * Row tap handler that opens TestActivity for the bound question from the adapter's context,
 * passing the question's id plus the author's picture and name as extras.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.content.Intent;
import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity.TestActivity;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.NJHomeMineListBean;

final class QuestionItemClickListener implements View.OnClickListener {
    final MyQuestionListAdapter adapter;
    final NJHomeMineListBean.ResultBean bean;

    QuestionItemClickListener(MyQuestionListAdapter adapter, NJHomeMineListBean.ResultBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, TestActivity.class);
        // The id is converted to a string, so the receiving screen must read it as a string extra.
        intent.putExtra("questionId", this.bean.getId() + "");
        intent.putExtra("accountPic", this.bean.getAccountPic());
        intent.putExtra("accountName", this.bean.getAccountName());
        this.adapter.context.startActivity(intent);
    }
}
