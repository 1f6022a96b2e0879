/*
 * Handles a collect reply for a ContentActivity in the same way as the cancel reply. A JSON body
 * with state 1 shows a short success toast; errors and other states show nothing.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity;

import com.fenlenix.agriculturaltechnologycloud.utils.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

final class CollectSuccessCallback extends StringCallback {
    final ContentActivity activity;

    CollectSuccessCallback(ContentActivity activity) {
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
            // The cast needs "state" to be an integer in the JSON; only a parse failure is caught
            // and printed.
            if (((Integer) jSONObject.get("state")).intValue() == 1) {
                ToastUtils.showShortToast(this.activity, "收藏成功");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
