/*
 * Finishes a reply-list request of TestActivity. Parsing and display are left to handleReplies
 * with this request's refresh flag. Errors stop both refresh widgets, close the loading dialog and
 * undo the page increment made before the request.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.util.Log;

import com.fenlenix.agriculturaltechnologycloud.utils.ToastUtils;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Handles the reply list response of TestActivity; on error the page counter is rolled back.
 */
final class ReplyListCallback extends StringCallback {
    final TestActivity activity;
    /**
     * Passed on unchanged to handleReplies. loadReplies(true) is used for first-page refreshes.
     */
    final boolean refresh;

    ReplyListCallback(TestActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(String response, int id) {
        Log.e(activity.tag, response + "");
        activity.handleReplies(response, refresh);
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            // The dialog is dismissed only after handleReplies, so it stays up while the list is
            // rebuilt.
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if (activity.refreshLayout.isRefreshing()) {
            // Both the swipe layout and the pull-to-refresh list are stopped, because either can
            // have started the request.
            activity.refreshLayout.setRefreshing(false);
        }
        if (activity.mListView != null && activity.mListView.isRefreshing()) {
            activity.mListView.onRefreshComplete();
        }
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        if (activity.page > 0) {
            // Undoes PullRefreshListener's increment. For example, a failed page 2 goes back to 1
            // so the next pull retries it. The page is never lowered below 0.
            activity.page--;
        }
        ToastUtils.showLongToast(activity.getApplicationContext(), "请求失败");
        Log.e(activity.tag, e + "回复列表错误");
    }
}
