/*
 * Enables MyUpdateLogActivity's refresh layout only while the list's first row is visible, so a
 * downward swipe mid-list scrolls instead of refreshing.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.widget.AbsListView;

final class RefreshScrollListener implements AbsListView.OnScrollListener {
  final MyUpdateLogActivity activity;

  RefreshScrollListener(MyUpdateLogActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // onScroll runs on every scroll step, so the enabled state follows the position continuously;
    // a partly visible first row still counts as index 0.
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
