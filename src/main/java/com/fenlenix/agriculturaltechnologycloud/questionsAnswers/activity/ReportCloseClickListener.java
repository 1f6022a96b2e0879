/*
 * Closes the ReportActivity it was created with by calling finish when the bound view is clicked.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.view.View;

final class ReportCloseClickListener implements View.OnClickListener {

    final ReportActivity activity;

    ReportCloseClickListener (ReportActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
