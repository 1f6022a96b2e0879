package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.NJHomeMineListBean;

/**
 * Delete button handler. The bean id and the position captured at bind time are passed to the
 * confirm dialog.
 */
final class QuestionDeleteClickListener implements View.OnClickListener {
    final MyQuestionListAdapter adapter;
    final NJHomeMineListBean.ResultBean bean;
    final int position;

    QuestionDeleteClickListener(MyQuestionListAdapter questionListAdapter2, NJHomeMineListBean.ResultBean resultBean, int i) {
        this.adapter = questionListAdapter2;
        this.bean = resultBean;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.confirmDelete(this.bean.getId(), this.position);
    }
}
