/*
 * Closes MyQuestionOrAnswerActivity when its back view is clicked.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.view.View;

final class MyQuestionBackClickListener implements View.OnClickListener {
    final MyQuestionOrAnswerActivity activity;

    MyQuestionBackClickListener(MyQuestionOrAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
