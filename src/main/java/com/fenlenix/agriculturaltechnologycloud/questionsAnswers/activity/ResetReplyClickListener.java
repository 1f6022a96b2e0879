/*
 * Resets the reply box to answer the question itself, mirroring ReplyToClickListener. It clears
 * parentReplyId, sets the hint to the account name, and opens the soft keyboard.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 回复问题
 */
final class ResetReplyClickListener implements View.OnClickListener {

    final ReplyDetailsActivity activity;

    ResetReplyClickListener (ReplyDetailsActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.parentReplyId = "";
        activity.editText.setHighlightColor(Color.parseColor("#0AC940"));
        activity.editText.setHint("回复" + activity.accountName + ":");
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, so the keyboard request is skipped rather than
        // crashing.
        if (inputManager != null) {
            inputManager.showSoftInput(activity.editText, 0);
        }
    }

}
