/*
 * Loads the next page of logs when the list is pulled up. Pull-down does nothing here; the reset
 * to page 1 lives in SwipeRefreshListener.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
  final MyUpdateLogActivity activity;

  PullRefreshListener(MyUpdateLogActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    activity.page++;
    // False tells ServiceContentCallback to append this page rather than clear the list first.
    activity.isRefreshing = false;
    activity.loadLogList();
  }

  @Override
  public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
  }
}
