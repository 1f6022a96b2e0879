/*
 * Handles the server reply to a request sent from ServiceContentActivity. A successful body shows
 * the JSON message field as a toast, and a transport error shows a fixed failure toast.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

final class FavoriteCallback extends StringCallback {
  final ServiceContentActivity activity;

  FavoriteCallback(ServiceContentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResponse(String response, int id) {
    Log.e("ServiceContentActivity", "onResponse: " + response);
    // An empty or null body shows nothing, and malformed JSON only prints a stack trace with no
    // toast.
    if (!TextUtils.isEmpty(response)) {
      try {
        JSONObject jsonObject = new JSONObject(response);
        // optString yields an empty string when message is absent, so an empty toast appears.
        String message = jsonObject.optString("message");
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
      } catch (JSONException e) {
        e.printStackTrace();
      }

    }
  }

  @Override
  public final void onError(Call call, Exception e, int id) {
    Log.e("ServiceContentActivity", "onError: " + e);
    Toast.makeText(activity, "收藏失败", Toast.LENGTH_SHORT).show();
  }

}
