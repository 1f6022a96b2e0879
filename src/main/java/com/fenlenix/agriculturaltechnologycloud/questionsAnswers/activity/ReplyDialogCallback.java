/*
 * Handles the response that returns a reply and shows it in the ReplyDetailsActivity header. The
 * progress dialog closes whether the request succeeded or failed.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.util.Log;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.NewReplyBean;
import com.fenlenix.agriculturaltechnologycloud.utils.JsonUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

final class ReplyDialogCallback extends StringCallback {

    final ReplyDetailsActivity activity;

    ReplyDialogCallback (ReplyDetailsActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public final void onResponse(String response, int id) {
        Log.e("Replyresponse", String.valueOf(response));
        if (response != null) {
            // Only a null body is skipped; whatever JsonUtil.fromJson returns goes to fillHeader
            // as is.
            activity.fillHeader(JsonUtil.fromJson(response, NewReplyBean.ResultBean.class));
        }
        // This runs even when the body was null, so the dialog still closes.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public final void onError(Call call, Exception e, int id) {
        Log.e("ReplyError", String.valueOf(e));
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

}
