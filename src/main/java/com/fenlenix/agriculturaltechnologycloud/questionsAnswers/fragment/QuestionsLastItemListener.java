/*
 * Starts a load-more for QuestionsAnswersFragment when the last row scrolls into view, showing the
 * footer's loading state if rows already exist.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class QuestionsLastItemListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final QuestionsAnswersFragment fragment;

    QuestionsLastItemListener(QuestionsAnswersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLastItemVisible() {
        if (fragment.dataList != null && fragment.dataList.size() != 0) {
            fragment.setFooterState(2);
        }

        // The loading flag blocks repeated triggers while a request is in flight, so pageNo
        // advances once per request.
        if (!fragment.loading) {
            fragment.pageNo++;
            fragment.requestData(false);
        }
    }
}
