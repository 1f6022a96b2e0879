/*
 * Enables the swipe-to-refresh layout only while the list's first row is visible, so scrolling up
 * inside the list does not trigger a reload.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.fragment;

import android.widget.AbsListView;

final class ListScrollListener implements AbsListView.OnScrollListener {
    private final AgriculturalConditionFragment fragment;

    ListScrollListener(AgriculturalConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 第一个可见的item为0时才可出现下拉刷新的View
        if (firstVisibleItem == 0) {
            fragment.refreshFragmentCoursePrimary.setEnabled(true);
        } else {
            fragment.refreshFragmentCoursePrimary.setEnabled(false);
        }
    }

    /**
     * Only the scroll position matters, so scroll-state changes are ignored.
     */
    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
