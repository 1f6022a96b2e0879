/*
 * Closes the StarPeopleActivity it holds by calling finish when the bound view is clicked.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.view.View;

final class StarPeopleCloseListener implements View.OnClickListener {

    final StarPeopleActivity activity;

    StarPeopleCloseListener (StarPeopleActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
