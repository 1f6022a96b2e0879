/*
 * Parses a reply response into NewReplyBean.ResultBean and passes it to fillHeader on
 * ReplyDetailsActivity. A null parse result leaves the header unchanged.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.NewReplyBean;
import com.fenlenix.agriculturaltechnologycloud.utils.JsonUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

final class ReplyBeanCallback extends StringCallback {

    final ReplyDetailsActivity activity;

    ReplyBeanCallback (ReplyDetailsActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public final void onResponse(String response, int id) {
        NewReplyBean.ResultBean replyBean = JsonUtil.fromJson(response, NewReplyBean.ResultBean.class);
        if (replyBean != null) {
            activity.fillHeader(replyBean);
        }
    }

    /**
     * Failures are ignored, with no toast, log or state change, so the header keeps whatever it
     * showed before.
     */
    @Override
    public final void onError(Call call, Exception e, int id) {
    }

}
