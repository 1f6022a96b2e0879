/*
 * Closes SearchTypeActivity by calling finish, without setting a result, when the bound view is
 * clicked.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.view.View;

final class SearchTypeCloseListener implements View.OnClickListener {

    final SearchTypeActivity activity;

    SearchTypeCloseListener (SearchTypeActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
