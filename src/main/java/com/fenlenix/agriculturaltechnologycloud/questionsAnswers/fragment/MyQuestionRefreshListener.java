/*
 * Resets MyQuestionFragment's paging to the first page and reloads when the swipe layout is
 * pulled, hiding the empty-state view until the reply decides whether to show it again.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

final class MyQuestionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MyQuestionFragment fragment;

    MyQuestionRefreshListener(MyQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.pageNo = 1;
        // Zeroing lastId keeps an id from the old list out of the new first-page request.
        fragment.lastId = 0;
        if (fragment.nodata != null) {
            fragment.nodata.setVisibility(View.GONE);
        }
        fragment.requestData(true);
    }
}
