/*
 * Drives pagination of TestActivity's reply list from the pull-to-refresh list view.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Loads the next reply page on pull-up; pull-down does nothing.
 */
final class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final TestActivity activity;

    PullRefreshListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page is bumped before loading so loadReplies asks for the next page.
        // ReplyListCallback.onError lowers it again if the request fails.
        activity.page++;
        activity.loadReplies(false);
    }

    /**
     * Pull-down refresh is handled by SwipeRefreshListener instead.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    }
}
