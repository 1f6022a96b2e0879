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
    // Reloads from the top: hides the empty view, clears the type selection and the type filter,
    // and sets isRefreshing so the callback replaces the list.
    activity.nodata.setVisibility(View.GONE);
    activity.resetTypeSelection();
    activity.isRefreshing = true;
    activity.type = 0;
    activity.loadLogList();
  }
}
