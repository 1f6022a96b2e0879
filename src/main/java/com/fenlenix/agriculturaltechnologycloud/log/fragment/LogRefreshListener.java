/*
 * Turns pull gestures on the log list into paging: pull-down reloads from page 1, and pull-up asks
 * for the next page.
 */
package com.fenlenix.agriculturaltechnologycloud.log.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class LogRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    LogRefreshListener(LogFragment logFragment) {
        this.fragment = logFragment;
    }

    final LogFragment fragment;
    @Override
    final public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        //下拉刷新，从第一页重新加载列表
        fragment.refreshFromTop = true;
        fragment.pageNo = 1;
        // Pull-up leaves startIndex as it is and only advances pageNo, e.g. from 1 to 2.
        fragment.startIndex = 0;
        fragment.loadLogList();
    }

    @Override
    final public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        //上拉刷新，分页查询往后的数据
        fragment.pageNo++;
        fragment.refreshFromTop = false;
        fragment.loadLogList();
    }
}
