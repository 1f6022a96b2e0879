/*
 * Receives the reply to each loadData request and updates the fragment's list, empty view and page
 * counter. On success it stops both refresh indicators, parses the JSON into NewNongQingBean and
 * either appends the results to farmMessages, replacing them first when refreshing is set, or
 * shows the empty view. On an empty result after page 1, and on any error, it steps page back by
 * one so the next pull-up asks for the same page again.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.fragment;

import android.util.Log;
import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.adapter.NewMyFarmMessageAdapter;
import com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.bean.NewNongQingBean;
import com.fenlenix.agriculturaltechnologycloud.utils.JsonUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

final class FarmMessageCallback extends StringCallback {
    private final AgriculturalConditionFragment fragment;

    FarmMessageCallback(AgriculturalConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(String response, int id) {
        // 通知列表和SwipeRefreshLayout 完成刷新
        fragment.messageList.onRefreshComplete();
        // The swipe layout may not be refreshing, for example after a pull-up or a filter change,
        // so it is only reset when it is.
        if (fragment.refreshFragmentCoursePrimary != null && fragment.refreshFragmentCoursePrimary.isRefreshing()) {
            fragment.refreshFragmentCoursePrimary.setRefreshing(false);
        }


        Log.e(fragment.TAG, response + "");
        // An empty body shows the empty view only for the first page; unlike an empty result list,
        // page is not stepped back here.
        if (response.equals("")) {
            if (fragment.page == 1) {
                fragment.emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {

            // A parse that yields null only logs, leaving the list and empty view unchanged.
            NewNongQingBean nongQingBean = JsonUtil.fromJson(response, NewNongQingBean.class);
            if (null != nongQingBean) {
                if (null != nongQingBean.getResult() && nongQingBean.getResult().size() >
                        0) {

                    // Example: a pull-down sets refreshing and page 1, so ten new rows replace the
                    // old ones; a later pull-up clears refreshing, so page 2 adds ten more for
                    // twenty rows.
                    if (fragment.refreshing) {
                        fragment.farmMessages.clear();
                    }
                    fragment.farmMessages.addAll(nongQingBean.getResult());
                    fragment.emptyLayout.setVisibility(View.GONE);

                    // The adapter is created once over the shared farmMessages list; later replies
                    // just hand it the same list again.
                    if (null == fragment.messageAdapter) {
                        fragment.messageAdapter = new NewMyFarmMessageAdapter(fragment.farmMessages, fragment.viewContext, fragment.isMine);
                        fragment.messageList.setAdapter(fragment.messageAdapter);

                    } else {
                        fragment.messageAdapter.setBeans(fragment.farmMessages);
                    }
                } else {
                    // 数据为空时出现EMPTY提示
                    if (fragment.page == 1) {
                        fragment.emptyLayout.setVisibility(View.VISIBLE);
                    }
                    // Example: a pull-up to page 3 that returns nothing puts page back to 2, so
                    // the next pull-up requests page 3 again.
                    if (fragment.page > 1) {
                        fragment.page--;
                    }
                    Log.e(fragment.TAG, "onResponse:nongQingBean.getResult() == null || nongQingBean.getResult().size() < 1");
                }
            } else {
                Log.e(fragment.TAG, "onResponse: null");
            }
        }
    }

    @Override
    public final void onError(Call call, Exception e, int id) {
        Log.e(fragment.TAG, e.getMessage() + "");
        // 通知SwipeRefreshLayout 完成下拉刷新
        if (fragment.refreshFragmentCoursePrimary != null && fragment.refreshFragmentCoursePrimary.isRefreshing()) {
            fragment.refreshFragmentCoursePrimary.setRefreshing(false);
        }
        // 通知PullToRefreshListView 完成上拉加载更多
        fragment.messageList.onRefreshComplete();
        if (fragment.page > 1) {
            fragment.page--;
        }
    }
}
