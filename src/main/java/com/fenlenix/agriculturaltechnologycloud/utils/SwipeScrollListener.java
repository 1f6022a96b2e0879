/*
 * Scroll listener for a list inside a SwipeRefreshLayout. On every scroll it enables
 * pull-to-refresh only while the list is at its very top and disables it otherwise. It then passes
 * the event on to a second listener if one is set.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;

public final class SwipeScrollListener implements AbsListView.OnScrollListener {
    /**
     * 当前容器的父容器，用于进行控制的SwipeRefreshLayout
     */
    private SwipeRefreshLayout refreshLayout;
    /**
     * 考虑到有些容器同时也注册了此监听器，因此需要赋予获取获取滚动监听器
     */
    private AbsListView.OnScrollListener listener;

    public SwipeScrollListener(SwipeRefreshLayout rl) {
        this.refreshLayout = rl;
    }


    /**
     * 当滚动容器首个元素不可见或者特定元素位置偏移不为零的情况下，表示获取不到下拉刷新事件
     * 反之，当前容器滚动到了顶部，可以滚动了，那么我们此时需要将事件交给刷新组件处理
     */
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
        /**
         * 若存在滚动容器无子元素，则获取第一个测试请求返回结构将会是null
         * 否则界面的第一个元素将滚动至顶部时候位置偏移为零
         * 均可以表示当前可以进行刷新动作，那么我们将刷新动作设置为可用
         */
        View firstView = view.getChildAt(firstVisibleItem);
        // firstView is only looked at when firstVisibleItem is 0, so it is the first child; a null
        // child means the list is empty, which also counts as being at the top.
        if (firstVisibleItem == 0 && (firstView == null || firstView.getTop() == 0)) {
            refreshLayout.setEnabled(true);
        } else{
            refreshLayout.setEnabled(false);
        }
        if (listener != null) {
            listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * Scroll-state changes are ignored and are not forwarded to the second listener.
     */
    @Override
    public final void onScrollStateChanged(AbsListView v, int state) {

    }
}
