/*
 * Handles a scoring response from the server. On status 200 it marks the activity's result as
 * changed, stores the new score and shows a toast for any gain. Otherwise it shows the server
 * message if there is one. After any response the reply list is cleared and reloaded.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.fenlenix.agriculturaltechnologycloud.utils.JsonUtil;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.ToastUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.UserNumberUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.bean.ScoreResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

final class ScoreCallback extends StringCallback {

    final ReplyDetailsActivity activity;

    ScoreCallback (ReplyDetailsActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public final void onResponse(String strResponse, int id) {
        Log.e("rerply", String.valueOf(strResponse));
        ScoreResponse res = JsonUtil.fromJson(strResponse, ScoreResponse.class);
        if (res != null && res.getStatus().intValue() == 200) {
            activity.resultChanged = true;
            // The score is saved under the key returned by UserNumberUtils.getUserNumber.
            PreferenceUtils.putInt(activity, UserNumberUtils.getUserNumber(activity), res.getScore().intValue());
            // The gain is the new score minus the previous one: score 120 and pre_score 100 show a
            // toast of +20. A gain of zero or less shows nothing.
            int score = res.getScore().intValue() - res.getPre_score().intValue();
            if (score > 0) {
                ToastUtils.showShortToast(activity, "积分+" + score);
            }
        } else {
            String msg = res != null ? res.getMessage() : null;
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(activity, String.valueOf(msg), Toast.LENGTH_SHORT).show();
            }
        }
        // Runs for every response, parsed or not, but not after a network error.
        activity.linGroup.removeAllViews();
        activity.loadReplies(true);
    }

    @Override
    public final void onError(Call call, Exception e, int id) {
        Log.e("ERREO", String.valueOf(e));
    }

}
