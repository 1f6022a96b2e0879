/*
 * Handles the server's answer to an unpraise request sent from LikeClickListener. When the parsed
 * status is 200 it stores the returned score in preferences under the current user number, then
 * redraws the reply list whatever the outcome; onError does nothing.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import com.fenlenix.agriculturaltechnologycloud.utils.JsonUtil;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.UserNumberUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.bean.ScoreResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

final class CancelPraiseScoreCallback extends StringCallback {
    final ReplyListAdapter adapter;

    CancelPraiseScoreCallback(ReplyListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onResponse(String response, int id) {
        ScoreResponse scoreResponse = JsonUtil.fromJson(response, ScoreResponse.class);
        // A null parse or any other status skips the store, so the saved score keeps its earlier
        // value.
        if (scoreResponse != null && scoreResponse.getStatus().intValue() == 200) {
            PreferenceUtils.putInt(this.adapter.context, UserNumberUtils.getUserNumber(this.adapter.context), scoreResponse.getScore().intValue());
        }

        this.adapter.notifyDataSetChanged();
    }

    public final void onError(Call call, Exception e, int id) {
    }
}
