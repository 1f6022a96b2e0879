/*
 * Receives a page of log entries the fragment asked for. On error or an unreadable body it steps
 * pageNo back by one, but not below 1, so pageNo again names the last page that loaded. Both paths
 * end any pull-to-refresh and close the progress dialog. A non-empty page replaces the list when
 * refreshFromTop is set and otherwise appends, then records the first entry's id as startIndex. An
 * empty page also steps pageNo back and shows status view 3.
 */
package com.fenlenix.agriculturaltechnologycloud.log.fragment;

import android.util.Log;
import android.widget.Toast;

import com.fenlenix.agriculturaltechnologycloud.log.bean.ATServiceContent;
import com.fenlenix.agriculturaltechnologycloud.utils.JsonUtil;
import com.fenlenix.agriculturaltechnologycloud.utils.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

final class ServiceContentCallback extends StringCallback {
    final LogFragment fragment;

    ServiceContentCallback(LogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final void onError(Call call, Exception exception, int id)
    {
        // For example, a failed load of page 3 leaves pageNo at 2, while a failed first page stays
        // at 1.
        if(fragment.pageNo > 1)
            fragment.pageNo--;
        Log.e(LogFragment.TAG, (new StringBuilder()).append("getservicecontent_error").append(exception.getMessage()).toString());
        if(fragment.progressDialog.isShowing())
            fragment.progressDialog.dismiss();
        if(fragment.listLog != null && fragment.listLog.isRefreshing())
            fragment.listLog.onRefreshComplete();
        ToastUtils.showShortToast(fragment.viewContext, "网络连接失败");
        fragment.progressDialog.dismiss();
        // showStatusView(4) is reached only on this request-error path.
        fragment.showStatusView(4);
    }

    public final void onResponse(String response, int id)
    {
        fragment.progressDialog.dismiss();
        Log.e(LogFragment.TAG, (new StringBuilder()).append("").append(response).toString());
        if(fragment.progressDialog.isShowing())
            fragment.progressDialog.dismiss();
        if(fragment.listLog != null && fragment.listLog.isRefreshing())
            fragment.listLog.onRefreshComplete();
        ATServiceContent atservicecontent = JsonUtil.fromJson(response, ATServiceContent.class);
        // A body that can't be read as ATServiceContent gets no toast or status view, only the
        // page rollback.
        if(atservicecontent == null)
        {
            if(fragment.pageNo > 1)
                fragment.pageNo--;
        } else
        {
            if(atservicecontent.getData() != null && atservicecontent.getData().size() > 0)
            {
                // refreshFromTop is not cleared here, so while it stays true each non-empty page
                // replaces the list rather than extending it.
                if(fragment.refreshFromTop)
                    fragment.logList.clear();
                fragment.logList.addAll(atservicecontent.getData());
                if(fragment.logList != null && fragment.logList.size() > 0)
                    fragment.startIndex = fragment.logList.get(0).getId();
                fragment.logAdapter.setData(fragment.logList);
            } else
            {
                // Only an empty first page shows the toast and pushes the current list to the
                // adapter; later empty pages just roll back.
                if(fragment.pageNo == 1)
                {
                    Toast.makeText(fragment.viewContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    fragment.logAdapter.setData(fragment.logList);
                }
                if(fragment.pageNo > 1)
                    fragment.pageNo--;
                fragment.showStatusView(3);
            }
        }
    }
}
