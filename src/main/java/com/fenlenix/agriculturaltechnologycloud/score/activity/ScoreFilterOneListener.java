/*
 * Filter-popup option: calls resetPageState, sets filterType to 1 and reloads with refresh true,
 * so ScoreRecordCallback replaces the list rather than appending. Then it closes the popup if it
 * exists.
 */
package com.fenlenix.agriculturaltechnologycloud.score.activity;

import android.view.View;

final class ScoreFilterOneListener implements View.OnClickListener {
    final ScoreRocordActivity activity;

    ScoreFilterOneListener(ScoreRocordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.resetPageState();
        activity.filterType = 1;
        activity.loadScoreRecords(true);
        if (activity.filterPopup != null) {
            activity.filterPopup.dismiss();
        }
    }
}
