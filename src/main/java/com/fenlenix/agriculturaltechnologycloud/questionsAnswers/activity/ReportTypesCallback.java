/*
 * Loads the list of report types into ReportActivity's adapter. The response is parsed into
 * ReportTypeBean and its result is handed to adapter.setData. An empty body or a failed parse
 * leaves the adapter untouched, and errors are only logged.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.text.TextUtils;
import android.util.Log;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.ReportTypeBean;
import com.fenlenix.agriculturaltechnologycloud.utils.JsonUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

final class ReportTypesCallback extends StringCallback {

    final ReportActivity activity;

    ReportTypesCallback (ReportActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public final void onResponse(String strResponse, int id) {
        Log.e("ReportActivity", "onResponse: " + String.valueOf(strResponse));
        // An empty or null body skips parsing entirely.
        if (!TextUtils.isEmpty(strResponse)) {
            ReportTypeBean reportTypeBean = JsonUtil.fromJson(strResponse, ReportTypeBean.class);
            if (reportTypeBean != null) {
                activity.adapter.setData(reportTypeBean.getResult());
            }
        }
    }

    @Override
    public final void onError(Call call, Exception e, int id) {
        Log.e("ReportActivity", "onError: " + String.valueOf(e));
    }

}
