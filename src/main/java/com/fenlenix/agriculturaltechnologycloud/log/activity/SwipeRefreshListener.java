package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final MyUpdateLogActivity activity;

  SwipeRefreshListener(MyUpdateLogActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onRefresh() {
    // Reloads from the top: hides the empty view, restarts at page 1, clears the type filter,
    // and sets isRefreshing so the callback replaces the list.
    activity.nodata.setVisibility(View.GONE);
    activity.page = 1;
    activity.isRefreshing = true;
    activity.type = 0;
    activity.loadLogList();
  }
}
