/*
 * Shows the activity's filter popup anchored below its filter text view. If the popup has not been
 * created (null), the click does nothing.
 */
package com.fenlenix.agriculturaltechnologycloud.score.activity;

import android.view.View;

final class FilterDropDownListener implements View.OnClickListener {
    final ScoreRocordActivity activity;

    FilterDropDownListener(ScoreRocordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.filterPopup != null) {
            activity.filterPopup.showAsDropDown(activity.mTvFiltrateActivityScoreRecord);
        }
    }
}
