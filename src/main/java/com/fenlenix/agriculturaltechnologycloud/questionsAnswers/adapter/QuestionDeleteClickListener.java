/*
 * Delete button handler for one question row. It holds the bean and row position from the bind
 * that created it, and asks the adapter to show the confirmation dialog for that question's id.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.NJHomeMineListBean;

final class QuestionDeleteClickListener implements View.OnClickListener {
    final MyQuestionListAdapter adapter;
    final NJHomeMineListBean.ResultBean bean;
    final int position;

    QuestionDeleteClickListener(MyQuestionListAdapter adapter, NJHomeMineListBean.ResultBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.confirmDelete(this.bean.getId(), this.position);
    }
}
