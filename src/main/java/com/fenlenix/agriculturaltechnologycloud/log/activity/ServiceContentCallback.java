/*
 * Handles each page of MyUpdateLogActivity's log list. It stops both refresh indicators, parses
 * the reply, and then either appends to or replaces the activity's dataList before handing the
 * list to whichever adapter isMy selects. The activity's page, isRefreshing and type fields are
 * shared with the refresh listeners, which set them before calling loadLogList. A null parse
 * result or empty data on a page above 1 rolls page back by one.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.fenlenix.agriculturaltechnologycloud.log.bean.ATServiceContent;
import com.fenlenix.agriculturaltechnologycloud.utils.JsonUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

final class ServiceContentCallback extends StringCallback {
  final MyUpdateLogActivity activity;

  ServiceContentCallback(MyUpdateLogActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResponse(String response, int id) {
    Log.e(MyUpdateLogActivity.TAG, String.valueOf(response));
    // The indicators stop before parsing, so they end even when the reply turns out empty or
    // unparsable.
    if (activity.mylogLv != null && activity.mylogLv.isRefreshing()) {
      activity.mylogLv.onRefreshComplete();
    }
    if(activity.refreshFragmentCoursePrimary!=null && activity.refreshFragmentCoursePrimary.isRefreshing()){
            activity.refreshFragmentCoursePrimary.setRefreshing(false);
        }
    ATServiceContent atServiceContent = JsonUtil.fromJson(response, ATServiceContent.class);
    if (atServiceContent == null){
        // Example: a pull-up to page 3 that gets nothing sets page back to 2, so the next pull-up
        // asks for page 3 again; on page 1 the empty view shows instead.
        if (activity.page>1){
            activity.page--;
            Toast.makeText(activity, "没有更多数据了!", Toast.LENGTH_SHORT).show();
        }else {
            activity.nodata.setVisibility(View.VISIBLE);
        }
        return;
    }
    if (atServiceContent.getData() == null ||atServiceContent.getData().size() <=0) {
      if (activity.page>1){
          activity.page--;
          Toast.makeText(activity, "没有更多数据了!", Toast.LENGTH_SHORT).show();
      }else {
          activity.nodata.setVisibility(View.VISIBLE);
      }
      return;
    }
    // A refresh sets isRefreshing, so the list is replaced; a pull-up clears it, so the page is
    // appended.
    if (activity.isRefreshing) {
        activity.dataList.clear();
    }

    activity.dataList.addAll(atServiceContent.getData());
    // The sizes match only when the list held nothing before this batch, for example 10 new items
    // after a refresh. type then takes the first item's id, and later pages leave it unchanged.
    if (activity.dataList != null && activity.dataList.size() == atServiceContent.getData().size()) {
      activity.type = atServiceContent.getData().get(0).getId();
    }
    if (!activity.isMy){
        activity.updateLogAdapter.setData(activity.dataList);
    }else {
        activity.myLogAdapter.setDataList(activity.dataList);
    }
  }

  @Override
  public final void onError(Call call, Exception e, int id) {
    // Steps back the page counter so a retry reloads the page that failed. Both refresh
    // indicators are stopped here.
    if (activity.page>1){
        activity.page--;
    }
    Log.e(MyUpdateLogActivity.TAG, "getservicecontent_error" + e.getMessage());
    // Unlike onResponse, this completes the pull list without first checking isRefreshing.
    if (activity.mylogLv != null) {
      activity.mylogLv.onRefreshComplete();
    }
    if(activity.refreshFragmentCoursePrimary!=null && activity.refreshFragmentCoursePrimary.isRefreshing()){
            activity.refreshFragmentCoursePrimary.setRefreshing(false);
        }
  }

}
