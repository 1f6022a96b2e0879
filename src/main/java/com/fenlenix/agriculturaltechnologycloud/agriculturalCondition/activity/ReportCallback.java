package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity;

import android.text.TextUtils;
import android.util.Log;

import com.fenlenix.agriculturaltechnologycloud.utils.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the server message of the report request made from ContentActivity.
 */
final class ReportCallback extends StringCallback {
    final ContentActivity activity;

    ReportCallback(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response, int id) {
        Log.e("ContentActivity", "report: " + response);
        if (TextUtils.isEmpty(response)) {
            return;
        }
        try {
            // Only the "message" text is shown; a reply that is not JSON is just logged.
            ToastUtils.showShortToast(activity, new JSONObject(response).optString("message"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(Call call, Exception e, int id) {
        ToastUtils.showShortToast(activity, "操作失败");
    }
}
