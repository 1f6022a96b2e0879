/*
 * Pull-to-refresh listener in which only pulling up does anything. That gesture loads the next
 * page with refresh false, so ScoreRecordCallback appends rows rather than replacing them.
 */
package com.fenlenix.agriculturaltechnologycloud.score.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class ScoreRecordLoadMoreListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final ScoreRocordActivity activity;

    ScoreRecordLoadMoreListener(ScoreRocordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // pull down no-op
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The index is advanced before the request. ScoreRecordCallback moves it back again on
        // error or when the page is the last one.
        activity.pageIndex++;
        activity.loadScoreRecords(false);
    }
}
