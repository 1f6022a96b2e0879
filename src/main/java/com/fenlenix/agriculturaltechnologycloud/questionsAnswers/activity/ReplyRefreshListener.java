/*
 * Maps the two pull gestures of the reply scroll view to loads. Pulling down reloads with refresh
 * true, and pulling up advances page and loads with refresh false.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class ReplyRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    final ReplyDetailsActivity activity;

    ReplyRefreshListener (ReplyDetailsActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.loadReplies(true);
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Incremented before loadReplies; ChildReplyCallback.onError steps it back if the load
        // fails.
        activity.page++;
        activity.loadReplies(false);
    }

}
