package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Click on a child reply row targets it: sets parentReplyId to replyToId and shows "回复<name>:" as the hint.
 */
final class ReplyItemClickListener implements View.OnClickListener {

    final ReplyDetailsActivity activity;
    final String replyToId;
    final String replyToName;

    ReplyItemClickListener (ReplyDetailsActivity pActivity, String pReplyToId,
                          String pReplyToName) {
        activity = pActivity;
        replyToId = pReplyToId;
        replyToName = pReplyToName;
    }

    @Override
    public final void onClick(View v) {
        activity.parentReplyId = replyToId;
        activity.editText.setHighlightColor(Color.parseColor("#0AC940"));
        activity.editText.setHint("回复" + replyToName + ":");
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null; then the keyboard is simply not shown.
        if (inputManager != null) {
            inputManager.showSoftInput(activity.editText, 0);
        }
    }

}
