/*
 * Handles the pull gestures on the list; only pull-up is active, and it loads the next page onto
 * the end of the list.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    private final AgriculturalConditionFragment fragment;

    PullRefreshListener(AgriculturalConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.page++;
        fragment.loadData();
        // Cleared so that the callback appends this page instead of replacing the list.
        fragment.refreshing = false;
    }
}
