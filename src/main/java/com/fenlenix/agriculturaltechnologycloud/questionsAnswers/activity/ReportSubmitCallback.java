/*
 * Receives the result of the report submission request. Success and failure are both only written
 * to the log, with no toast, screen change or retry.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.util.Log;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

final class ReportSubmitCallback extends StringCallback {

    final ReportActivity activity;

    ReportSubmitCallback (ReportActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public final void onResponse(String response, int id) {
        Log.e("ReportActivity", "onResponse: " + String.valueOf(response));
    }

    @Override
    public final void onError(Call call, Exception e, int id) {
        Log.e("ReportActivity", "onError: " + String.valueOf(e));
    }

}
