/*
 * Handles the server's answer to a status check for the log screen. It reads a boolean status from
 * the JSON body and sets the visibility of the media buttons and the hint text.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

final class LogStatusCallback extends StringCallback {
    final UpdateLogActivity activity;

    LogStatusCallback(UpdateLogActivity activity) { super(); this.activity = activity; }

    @Override
    public final void onResponse(String response, int id) {
        Log.e("Updatalog_flag", String.valueOf(response));

        // An empty or null body is ignored, and every view stays as it was.
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject json = new JSONObject(response);
                // getBoolean throws if the key is missing or not boolean-like; the catch then
                // leaves the views unchanged.
                boolean status = json.getBoolean("status");
                // Both branches hide the video and voice buttons; status only decides whether
                // txtTishi is shown.
                if (status == true) {
                    activity.imgUpdateLogVideo.setVisibility(View.GONE);
                    activity.imgUpdateLogVoice.setVisibility(View.GONE);
                    activity.txtTishi.setVisibility(View.VISIBLE);
                } else {
                    activity.imgUpdateLogVideo.setVisibility(View.GONE);
                    activity.imgUpdateLogVoice.setVisibility(View.GONE);
                    activity.txtTishi.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onError(Call call, Exception e, int id) {
        Log.e("Updatalog_flagError", String.valueOf(e));
    }
}
