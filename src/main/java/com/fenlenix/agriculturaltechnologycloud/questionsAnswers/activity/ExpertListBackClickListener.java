/*
 * Closes NewExpertListActivity when its back view is clicked.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.view.View;

final class ExpertListBackClickListener implements View.OnClickListener {
    final NewExpertListActivity activity;

    ExpertListBackClickListener(NewExpertListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
