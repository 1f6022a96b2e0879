/*
 * Finishes posting a reply from TestActivity. The reply is parsed into a ScoreResponse. On status
 * 200 the answer bar is hidden and cleared, a "comment" flag and the new score are saved in
 * preferences, and any gained points are toasted. Every response reloads the first reply page
 * through loadReplies(true), so the list shows the new state either way.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.utils.JsonUtil;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.ToastUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.UserNumberUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.bean.ScoreResponse;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Handles the response of posting a reply in TestActivity and shows the gained score.
 */
final class CommentCallback extends StringCallback {
    final TestActivity activity;

    CommentCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        Logger.t("TestActivity").e(response + "replyre=response");
        // JsonUtil is expected to give null for an unparseable reply, which takes the failure path
        // below.
        ScoreResponse result = JsonUtil.fromJson(response, ScoreResponse.class);
        if (result != null && result.getStatus().intValue() == 200) {
            // A successful post hides the reply bar. onError shows it again.
            activity.linearLayout.setVisibility(View.GONE);
            activity.anserEditText.setText("");
            // Sets a boolean "comment" preference to true after a successful reply.
            PreferenceUtils.putTrue(activity, "comment");
            // The new total score is stored under a key equal to the user's number, replacing the
            // previous value.
            PreferenceUtils.putInt(activity, UserNumberUtils.getUserNumber(activity), result.getScore().intValue());
            // The gain is score minus pre_score. For example, 25 and 20 give 5 and a "+5" toast. A
            // gain of zero or less shows no toast.
            int jiFen = result.getScore().intValue() - result.getPre_score().intValue();
            if (jiFen > 0) {
                ToastUtils.showShortToast(activity, "积分+" + jiFen);
            }
            Logger.t("TestActivity").e("评论加评分result.getScore()" + result.getScore() + "result.getPre_score()" + result.getPre_score());
            // The early return keeps the failure-only toast below from running after success.
            activity.loadReplies(true);
            return;
        }
        // The list is refreshed even when posting failed.
        activity.loadReplies(true);
        // A server message is shown only if present. A null result gets no toast here.
        if (result != null && !TextUtils.isEmpty(result.getMessage())) {
            ToastUtils.showLongToast(activity.getApplicationContext(), result.getMessage() + "");
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e(activity.tag, e.getMessage() + "");
        ToastUtils.showLongToast(activity.getApplicationContext(), "回复失败");
        // Shows the answer bar again so the user can retry.
        activity.linearLayout.setVisibility(View.VISIBLE);
    }
}
