/*
 * Validates and sends a reply from ReplyDetailsActivity. It stops with a toast when no account id
 * is set, the input is empty, or the input is shorter than ten characters. Otherwise it submits
 * the reply, clears the input and hint, and hides the keyboard.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

final class SendReplyClickListener implements View.OnClickListener {

    final ReplyDetailsActivity activity;

    SendReplyClickListener (ReplyDetailsActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public final void onClick(View v) {
        if (TextUtils.isEmpty(activity.accountId)) {
            Toast.makeText(activity, "您还未登录", Toast.LENGTH_SHORT).show();
            return;
        }
        String strInput = activity.getInputText();
        if (!strInput.equals("")) {
            // Length counts chars: nine characters are rejected and ten pass.
            if (activity.getInputText().length() < 10) {
                Toast.makeText(activity, "回复不能少于10个字！", Toast.LENGTH_SHORT).show();
                return;
            }
            activity.submitReply();
            // The field is cleared only after submitReply has been called.
            activity.editText.setText("");
            activity.editText.setHint("");
            //隐藏键盘
            ((InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.editText.getWindowToken(),
                            0);
        } else {
            Toast.makeText(activity, "请输入评论", Toast.LENGTH_SHORT).show();
        }
    }

}
