/*
 * Opens ReportActivity with the current question id as the "questionid" extra, then closes the
 * options popup.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens ReportActivity for the current question.
 */
final class ReportClickListener implements View.OnClickListener {
    final TestActivity activity;

    ReportClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ReportActivity.class).putExtra("questionid", activity.questionId));
        // The popup is dismissed after the report screen is started.
        activity.popupWindow.dismiss();
    }
}
