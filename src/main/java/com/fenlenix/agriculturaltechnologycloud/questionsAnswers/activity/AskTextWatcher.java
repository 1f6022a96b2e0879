/*
 * Watches the question input of AskActivity and turns its commit button on as soon as the text is
 * non-empty.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the commit button of AskActivity once text is entered.
 */
final class AskTextWatcher implements TextWatcher {
    final AskActivity activity;

    AskTextWatcher(AskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The button is only ever enabled here. Clearing the text again does not disable it.
        if (charSequence.length() > 0) {
            activity.tvCommit.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
