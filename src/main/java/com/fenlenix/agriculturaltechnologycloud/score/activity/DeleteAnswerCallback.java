/*
 * Receives the result of a network request made for DeleteAnswerDetailActivity. A successful body
 * goes to the activity's handleResponse, and any failure shows a short network-error toast on that
 * activity.
 */
package com.fenlenix.agriculturaltechnologycloud.score.activity;

import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

final class DeleteAnswerCallback extends StringCallback {
    /**
     * The owning activity, used as the response handler and as the Context for the error toast.
     */
    final DeleteAnswerDetailActivity activity;

    DeleteAnswerCallback(DeleteAnswerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response, int id) {
        // StringCallback delivers the body as a String.
        activity.handleResponse(response);
    }

    @Override
    public final void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络不给力，请稍后重试", Toast.LENGTH_SHORT).show();
    }
}
