/*
 * Reloads QuestionsAnswersFragment from the first page when the list is pulled down; the pull-up
 * handler is empty, matching the fragment's pull-from-start mode.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class QuestionsPullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final QuestionsAnswersFragment fragment;

    QuestionsPullListener(QuestionsAnswersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // requestData(true) applies the same resets itself, so the reload begins at page 1 with
        // lastId 0.
        fragment.pageNo = 1;
        fragment.lastId = 0;
        fragment.requestData(true);
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }
}
