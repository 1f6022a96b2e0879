/*
 * Handles the HTTP response for a page of replies on ReplyDetailsActivity. On success it hands the
 * raw response and the refresh flag to showReplies. Both outcomes then close the progress dialog
 * and end a pull-to-refresh gesture if either is active, so the screen does not stay in a loading
 * state.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.util.Log;

import com.fenlenix.agriculturaltechnologycloud.utils.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

final class ChildReplyCallback extends StringCallback {

    final ReplyDetailsActivity activity;
    /**
     * True when the list is being reloaded, as for a pull-down in ReplyRefreshListener; false for
     * the pull-up that loads the next page.
     */
    final boolean refresh;

    ChildReplyCallback (ReplyDetailsActivity pActivity, boolean pRefresh) {
        activity = pActivity;
        refresh = pRefresh;
    }

    @Override
    public final void onResponse(String response, int id) {
        Log.e("ReplyDetailsActivity", "Childrenreponse=====" + response);
        ReplyDetailsActivity.showReplies(activity, response, refresh);
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if (activity.refreshScrollView != null && activity.refreshScrollView.isRefreshing()) {
            activity.refreshScrollView.onRefreshComplete();
        }
    }

    @Override
    public final void onError(Call call, Exception e, int id) {
        ToastUtils.showLongToast(activity.getApplicationContext(), "请求回复列表失败");
        Log.e("ReplyDetailsActivity", "onError=====" + e);
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // Undoes the page++ that ReplyRefreshListener applies before a pull-up, so the next
        // pull-up asks for the same page again. Page 1 is never decremented here.
        if (activity.page > 1) {
            activity.page--;
        }
        if (activity.refreshScrollView != null && activity.refreshScrollView.isRefreshing()) {
            activity.refreshScrollView.onRefreshComplete();
        }
    }

}
