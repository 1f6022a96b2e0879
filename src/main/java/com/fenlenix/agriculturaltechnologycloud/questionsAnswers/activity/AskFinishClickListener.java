/*
 * Closes the AskActivity it was built with by calling finish on it when the bound view is clicked.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.view.View;

final class AskFinishClickListener implements View.OnClickListener {

    final AskActivity activity;

    AskFinishClickListener (AskActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
