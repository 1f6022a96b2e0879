/*
 * Finishes a question submission in AskActivity. Both outcomes dismiss the progress HUD and
 * re-enable the commit button. The reply is parsed with Gson, and a parse failure is treated like
 * a missing result. Only status 200 clears the chosen images, sets result code 34 and closes the
 * activity. Any other reply leaves the screen open so the user can retry.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.JiFenBean;
import com.fenlenix.agriculturaltechnologycloud.utils.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Handles the response of submitting a question in AskActivity.
 */
final class AskSubmitCallback extends StringCallback {
    final AskActivity activity;

    AskSubmitCallback(AskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        // The HUD may not have been created, so it is checked before dismissing.
        if (activity.progressHud != null) {
            activity.progressHud.dismiss();
        }
        // The button is re-enabled before parsing, so a failure still lets the user submit again.
        activity.tvCommit.setEnabled(true);
        JiFenBean result;
        try {
            result = new Gson().fromJson(response, JiFenBean.class);
        } catch (JsonParseException e) {
            // A malformed reply falls through to the generic failure toast below.
            result = null;
        }
        // Success is the reply's status 200.
        if (result != null && result.getStatus() == 200) {
            ToastUtils.showLongToast(activity, "提问成功");
            // The gain is score minus pre_score. For example, 15.0 and 10.0 show "+5". The int
            // cast truncates, so a gain of 5.7 shows 5.
            if (result != null && result.getScore() - result.getPre_score() > 0.0d) {
                ToastUtils.showShortToast(activity, "积分+" + ((int) (result.getScore() - result.getPre_score())));
            }
            activity.imageFiles.clear();
            // The caller can tell a successful ask by result code 34.
            activity.setResult(34);
            activity.finish();
        } else if (result != null) {
            // Appending "" turns a null message into the text "null" rather than passing null.
            ToastUtils.showLongToast(activity, result.getMessage() + "");
        } else {
            ToastUtils.showLongToast(activity, "提问失败，请稍后重试");
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // The button is re-enabled first so a network error does not lock submission.
        activity.tvCommit.setEnabled(true);
        Log.e("AskActivity", e.getMessage() + "");
        ToastUtils.showLongToast(activity, "提问失败");
        if (activity.progressHud != null) {
            activity.progressHud.dismiss();
        }
    }
}
