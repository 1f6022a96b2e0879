/*
 * Forwards a click on the submit control to the static ReportActivity.submitReport, passing the
 * activity it was built with.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.view.View;

final class ReportSubmitClickListener implements View.OnClickListener {

    final ReportActivity activity;

    ReportSubmitClickListener (ReportActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public final void onClick(View v) {
        ReportActivity.submitReport(activity);
    }

}
