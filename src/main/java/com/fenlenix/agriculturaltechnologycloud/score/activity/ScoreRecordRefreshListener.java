/*
 * Swipe-down handler: calls resetPageState, then reloads with refresh true so the list is
 * replaced. filterType is left unchanged.
 */
package com.fenlenix.agriculturaltechnologycloud.score.activity;

import android.support.v4.widget.SwipeRefreshLayout;

final class ScoreRecordRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ScoreRocordActivity activity;

    ScoreRecordRefreshListener(ScoreRocordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.resetPageState();
        activity.loadScoreRecords(true);
    }
}
