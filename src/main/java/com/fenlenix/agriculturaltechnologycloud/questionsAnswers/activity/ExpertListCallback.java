/*
 * Merges one page of experts into NewExpertListActivity's shared list and pushes it to the
 * adapter. While a search is active the list is cleared first, so the page replaces the old
 * entries instead of adding to them. Both success and error hide the progress dialog and end the
 * pull-to-refresh.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.util.Log;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.ExpertListBean;
import com.fenlenix.agriculturaltechnologycloud.utils.JsonUtil;
import com.fenlenix.agriculturaltechnologycloud.utils.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * Handles the expert list response of NewExpertListActivity; an empty page rolls the page number back.
 */
final class ExpertListCallback extends StringCallback {
    final NewExpertListActivity activity;

    ExpertListCallback(NewExpertListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        // The TypeToken subclass supplies the full generic List type so each element becomes an
        // ExpertListBean.
        List<ExpertListBean> parsed = (List<ExpertListBean>) JsonUtil.fromJsonToList(response, new ExpertListTypeToken(this).getType());
        Log.e("专家", response + "");
        Log.e("专家列表", parsed + "");
        if (activity.searchActive) {
            // Clearing happens before the empty check, so an empty search result leaves the list
            // empty.
            activity.expertList.clear();
        }
        if (parsed == null || parsed.size() == 0) {
            // Rolling back lets the next load ask for the same page. For example, an empty page 3
            // sets pageNo to 2, and the next pull asks for 3 again. Page 1 is never reduced.
            if (activity.pageNo > 1) {
                activity.pageNo--;
            }
            ToastUtils.showToast(activity, "没有更多专家了");
        } else {
            Log.e("专家", parsed.size() + "");
            activity.expertList.addAll(parsed);
        }
        // The adapter always gets the whole accumulated list, not just the new page.
        activity.expertAdapter.setData(activity.expertList);
        activity.hideProgressDialog();
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Errors do not change pageNo or the list.
        ToastUtils.showToast(activity, "请检查网络连接");
        Log.e("errrr", e + "");
        activity.hideProgressDialog();
        activity.listView.onRefreshComplete();
    }
}
