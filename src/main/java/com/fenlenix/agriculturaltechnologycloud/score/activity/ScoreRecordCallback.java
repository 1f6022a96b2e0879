/*
 * Handles the score-record list response for ScoreRocordActivity, for both refreshes and page
 * loads. On success it stops the refresh indicators, parses the JSON into ScoreRecordBean and
 * shows the total score. It then replaces the list when refresh is true or appends the page when
 * it is false, and creates or updates the adapter. On failure it shows the empty view and moves
 * pageIndex back by one. The loading dialog is dismissed on every path.
 */
package com.fenlenix.agriculturaltechnologycloud.score.activity;

import android.util.Log;
import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.score.bean.ScoreRecordBean;
import com.fenlenix.agriculturaltechnologycloud.utils.JsonUtil;
import com.fenlenix.agriculturaltechnologycloud.utils.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

final class ScoreRecordCallback extends StringCallback {
    final ScoreRocordActivity activity;
    /**
     * True when called by the filter, swipe-refresh and reload listeners. False when
     * ScoreRecordLoadMoreListener loads the next page.
     */
    final boolean refresh;

    ScoreRecordCallback(ScoreRocordActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final void onResponse(String json, int id) {
        // Stops the swipe spinner and the pull-up footer first, so neither stays spinning even if
        // parsing fails below.
        if (activity.refreshFragmentCoursePrimary != null && activity.refreshFragmentCoursePrimary.isRefreshing()) {
            activity.refreshFragmentCoursePrimary.setRefreshing(false);
        }

        activity.emptyView.setVisibility(View.GONE);
        Log.e("JFJL", json);
        if (activity.mListView != null) {
            activity.mListView.onRefreshComplete();
        }

        activity.scoreRecord = JsonUtil.fromJson(json, ScoreRecordBean.class);
        // If parsing returns null or the list is missing, the method shows a toast, dismisses the
        // dialog and returns early. The current list, total and adapter stay as they were.
        if (activity.scoreRecord == null || activity.scoreRecord.getScorelist() == null) {
            ToastUtils.showShortToast(activity, "暂时还没有数据!");
            ScoreRocordActivity.dismissDialogSafely(activity.loadingDialog);
            return;
        }

        activity.currentJifen.setText(activity.scoreRecord.getTotalscore() + "");
        if (refresh) {
            activity.scoreList.clear();
            // Replaces the list: the old list is cleared, then scoreList points at the new page's
            // list. The adapter receives the new reference further down.
            activity.scoreList = activity.scoreRecord.getScorelist();
        } else {
            // On the last page the response's records are not appended. pageIndex is stepped back
            // so the next pull-up asks for the same index again, and the loop only sums scores for
            // the log.
            if (activity.scoreRecord.isLastPage()) {
                ToastUtils.showShortToast(activity, "没有更多数据了");
                activity.pageIndex--;
                int allScore = 0;
                for (int i = 0; i < activity.scoreList.size(); i++) {
                    allScore += activity.scoreList.get(i).getScore();
                }

                Log.e("JFALL", String.valueOf(allScore));
            } else {
                // For any other page, the new records are appended to the existing list, e.g. 20
                // loaded plus 20 more gives 40 rows.
                activity.scoreList.addAll(activity.scoreRecord.getScorelist());
            }
        }

        // The adapter is created on the first successful response and attached to the list view.
        // Later responses hand it the current list reference through updateData.
        if (activity.adapter == null) {
            activity.adapter = new ScoreRocordActivity$ScoreRecordAdapter(activity, activity.scoreList);
            activity.mListView.setAdapter(activity.adapter);
        } else {
            activity.adapter.updateData(activity.scoreList);
        }

        activity.adapter.notifyDataSetChanged();
        ScoreRocordActivity.dismissDialogSafely(activity.loadingDialog);
    }

    @Override
    public final void onError(Call call, Exception e, int id) {
        // The empty view is shown on error and hidden again on the next successful response.
        activity.emptyView.setVisibility(View.VISIBLE);
        if (activity.mListView != null) {
            activity.mListView.onRefreshComplete();
        }

        if (activity.refreshFragmentCoursePrimary != null && activity.refreshFragmentCoursePrimary.isRefreshing()) {
            activity.refreshFragmentCoursePrimary.setRefreshing(false);
        }

        Log.e("JFJLERROR", String.valueOf(e));
        // Undoes the increment that ScoreRecordLoadMoreListener makes before a page request, so a
        // retry asks for the same page.
        activity.pageIndex--;
        ScoreRocordActivity.dismissDialogSafely(activity.loadingDialog);
    }
}
