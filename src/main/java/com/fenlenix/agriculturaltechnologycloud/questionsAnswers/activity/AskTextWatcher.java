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
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // This only enables the button. Clearing the text never disables it again here.
        if (charSequence.length() > 0) {
            activity.tvCommit.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
