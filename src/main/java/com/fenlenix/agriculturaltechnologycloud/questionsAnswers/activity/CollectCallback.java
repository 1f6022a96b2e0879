/*
 * Reports the outcome of a collect request in TestActivity as a short toast. Both the server reply
 * and errors are logged under the activity's tag.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the server message of the collect request.
 */
final class CollectCallback extends StringCallback {
    final TestActivity activity;

    CollectCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        Log.e(activity.tag, "onResponse: " + response);
        // An empty or null reply shows no toast at all.
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // optString yields an empty string when "message" is absent, so the toast can be
                // blank.
                String message = jsonObject.optString("message");
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            } catch (JSONException e) {
                // Malformed JSON is only printed, and the user sees nothing.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e(activity.tag, "onError: " + e);
        // Network failures show a fixed failure text instead of a server message.
        Toast.makeText(activity, "收藏失败", Toast.LENGTH_SHORT).show();
    }
}
