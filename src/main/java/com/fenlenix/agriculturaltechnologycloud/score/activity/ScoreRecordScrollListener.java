/*
 * Enables the swipe-refresh layout only while the list's first visible item is position 0, so
 * pulling down mid-list scrolls instead of refreshing. For example, firstVisibleItem 3 disables it
 * and 0 enables it again. It reads refreshFragmentCoursePrimary, which unbind sets to null.
 */
package com.fenlenix.agriculturaltechnologycloud.score.activity;

import android.widget.AbsListView;

final class ScoreRecordScrollListener implements AbsListView.OnScrollListener {
    final ScoreRocordActivity activity;

    ScoreRecordScrollListener(ScoreRocordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem == 0) {
            activity.refreshFragmentCoursePrimary.setEnabled(true);
        } else {
            activity.refreshFragmentCoursePrimary.setEnabled(false);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
