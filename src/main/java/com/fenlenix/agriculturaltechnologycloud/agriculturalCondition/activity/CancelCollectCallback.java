/*
 * Handles the server reply to a cancel-collect request for a ContentActivity. When the JSON body
 * has state 1, it shows a short toast on that activity; network errors and any other state show
 * nothing.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity;

import com.fenlenix.agriculturaltechnologycloud.utils.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

final class CancelCollectCallback extends StringCallback {
    final ContentActivity activity;

    CancelCollectCallback(ContentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onError(Call call, Exception e, int id) {
    }

    @Override
    public final void onResponse(String body, int id) {
        System.out.println(body);
        try {
            JSONObject jSONObject = new JSONObject(body);
            // "state" has to be an integer JSON value for the cast; only a JSON parse failure is
            // caught, and it is just printed.
            if (((Integer) jSONObject.get("state")).intValue() == 1) {
                ToastUtils.showShortToast(this.activity, "取消成功");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
