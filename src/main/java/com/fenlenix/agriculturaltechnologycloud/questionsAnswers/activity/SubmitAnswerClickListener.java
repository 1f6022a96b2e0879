/*
 * Validates TestActivity's answer text before sending it with sendReply, then hides the soft
 * keyboard from the answer field.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fenlenix.agriculturaltechnologycloud.utils.ToastUtils;

/**
 * Sends a non-empty answer of at least 10 characters and hides the keyboard.
 */
final class SubmitAnswerClickListener implements View.OnClickListener {
    final TestActivity activity;

    SubmitAnswerClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An empty answer returns silently, without a toast.
        if (activity.getAnswerText().equals("")) {
            return;
        }
        // Length counts chars, so 9 characters are rejected with a toast and 10 are accepted.
        if (activity.getAnswerText().length() < 10) {
            ToastUtils.showToast(activity, "回答问题不能少于10个字！");
            return;
        }
        activity.sendReply();
        // "input_method" is the string value of Context.INPUT_METHOD_SERVICE.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
        imm.hideSoftInputFromWindow(activity.anserEditText.getWindowToken(), 0);
    }
}
