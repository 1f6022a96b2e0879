/*
 * Advances MyQuestionFragment to the next page and requests it when the user pulls up at the end
 * of the list; the pull-down handler is empty, matching the list's pull-from-end mode.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.fragment;

import android.util.Log;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class MyQuestionPullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MyQuestionFragment fragment;

    MyQuestionPullListener(MyQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page is bumped before the request so MyQuestionCallback can roll it back if that
        // page is empty or unreadable.
        fragment.pageNo++;
        Log.e("PageNo", fragment.pageNo + "");
        fragment.requestData(false);
    }
}
