/*
 * Handles a swipe-down refresh in TestActivity by reloading the reply list from its first page.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.support.v4.widget.SwipeRefreshLayout;

final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final TestActivity activity;

    SwipeRefreshListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The page counter is reset before the load, so the request starts over.
        activity.resetReplyPage();
        activity.loadReplies(true);
    }
}
