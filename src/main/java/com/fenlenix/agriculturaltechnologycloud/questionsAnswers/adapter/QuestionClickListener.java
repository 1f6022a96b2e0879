/*
 * Opens TestActivity for one question row, passing the question's id, the asker's picture and name
 * as extras under the keys questionId, accountPic and accountName.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.content.Intent;
import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity.TestActivity;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.ATQuestionList;

final class QuestionClickListener implements View.OnClickListener {
    final New_QuestionListAdapter adapter;
    final ATQuestionList.ResultBean bean;

    QuestionClickListener(New_QuestionListAdapter adapter, ATQuestionList.ResultBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, TestActivity.class);
        // The id is sent as a String, so the receiver must read it with getStringExtra;
        // getIntExtra would find no int under this key.
        intent.putExtra("questionId", this.bean.getId() + "");
        intent.putExtra("accountPic", this.bean.getAccountPic());
        intent.putExtra("accountName", this.bean.getAccountName());
        this.adapter.context.startActivity(intent);
    }
}
