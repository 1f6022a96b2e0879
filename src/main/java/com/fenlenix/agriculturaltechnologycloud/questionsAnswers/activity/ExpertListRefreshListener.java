/*
 * Pull-to-refresh handler for the expert list: each gesture rewrites the activity's paging and
 * search fields and then calls requestExpertList, which reads them.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class ExpertListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final NewExpertListActivity activity;

    ExpertListRefreshListener(NewExpertListActivity expertListActivity) {
        this.activity = expertListActivity;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // Pulling down restarts at page 1 and clears searchName, so a refresh drops any typed
        // name.
        this.activity.pageNo = 1;
        this.activity.searchActive = true;
        this.activity.showProgress = false;
        this.activity.searchName = "";
        this.activity.requestExpertList();
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // Pulling up asks for the next page and leaves searchName as it was, so paging keeps the
        // current name.
        this.activity.pageNo++;
        this.activity.searchActive = false;
        this.activity.showProgress = false;
        this.activity.requestExpertList();
    }
}
