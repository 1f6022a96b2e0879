/*
 * Reload click handler that does the same as a swipe refresh: resetPageState, then
 * loadScoreRecords(true). filterType is kept.
 */
package com.fenlenix.agriculturaltechnologycloud.score.activity;

import android.view.View;

final class ScoreRecordReloadListener implements View.OnClickListener {
    final ScoreRocordActivity activity;

    ScoreRecordReloadListener(ScoreRocordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.resetPageState();
        activity.loadScoreRecords(true);
    }
}
