package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.view.View;

/**
 * Click handler that toggles the activity's search bar and keeps no state of its own.
 */
final class ExpertSearchToggleListener implements View.OnClickListener {
    final NewExpertListActivity activity;

    ExpertSearchToggleListener(NewExpertListActivity expertListActivity) {
        this.activity = expertListActivity;
    }

    @Override
    public final void onClick(View view) {
        NewExpertListActivity.toggleSearchBar(this.activity);
    }
}
