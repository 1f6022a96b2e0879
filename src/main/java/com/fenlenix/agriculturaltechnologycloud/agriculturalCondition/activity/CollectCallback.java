/*
 * Handles the reply to a collect request for a ContentActivity. A network error is logged and
 * shown as a failure toast. A non-empty JSON reply is always toasted with its "message" text, and
 * when its status is 200 the activity's collect icon and label also switch to the collected state.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

final class CollectCallback extends StringCallback {
    final ContentActivity activity;

    CollectCallback(ContentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onError(Call call, Exception e, int id) {
        Log.e("MainContentActivity", "onError: " + e);
        Toast.makeText(this.activity, "收藏失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(String body, int id) {
        Log.e("MainContentActivity", "onResponse: " + body);
        // A null or empty body skips parsing entirely, so no toast appears; a body that is not
        // JSON is only printed.
        if (!TextUtils.isEmpty(body)) {
            try {
                JSONObject jsonObj = new JSONObject(body);
                // Success is the reply's status 200. Null views skip the icon change.
                if (jsonObj.optInt("status") == 200 && this.activity.collectImage != null && this.activity.collectText != null) {
                    this.activity.collectImage.setImageResource(R.drawable.ate_collect_chose);
                    this.activity.collectText.setText("已收藏");
                }
                // optString gives an empty string when "message" is absent, so the toast may show
                // no text.
                Toast.makeText(activity, jsonObj.optString("message"), Toast.LENGTH_SHORT).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
