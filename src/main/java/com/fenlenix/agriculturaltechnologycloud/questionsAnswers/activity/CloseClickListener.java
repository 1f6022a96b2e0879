/*
 * Closes TestActivity when the view it is attached to is clicked.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final TestActivity activity;

    CloseClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
