package com.galvetro.util.okhttp;

import com.galvetro.util.LogUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;

import okhttp3.Call;

/**
 * NJ_Stnet 接口回调：按返回报文的 success 字段分发
 * Rule: body is a JSON object and either "success" is true, or it has no "success" field and its
 * "code" (if present) is "10" -> onSeccussRespone; anything else (success false, other code, not
 * a JSON object) -> onFairRespone. Network/HTTP errors go to onError, which only logs: callers
 * show their own message after super.onError.
 */
public abstract class MyCallback extends StringCallback {

    private static final String TAG = "MyCallback";

    @Override
    public void onError(Call call, Exception e, int id) {
        LogUtil.e(TAG, "request failed: " + (call != null ? call.request().url() : "") + " " + e);
    }

    @Override
    public void onResponse(String response, int id) {
        if (isSuccess(response)) {
            onSeccussRespone(response);
        } else {
            LogUtil.w(TAG, "fail response: " + response);
            onFairRespone(response);
        }
    }

    static boolean isSuccess(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.has("success")) {
                return json.optBoolean("success", false);
            }
            return !json.has("code") || "10".equals(json.optString("code"));
        } catch (Exception e) {
            return false;
        }
    }

    protected abstract void onSeccussRespone(String response);

    protected abstract void onFairRespone(String response);
}
