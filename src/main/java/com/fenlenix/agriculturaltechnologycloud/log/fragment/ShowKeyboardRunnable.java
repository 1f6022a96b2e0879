/*
 * Opens the soft keyboard on the reply popup's answer field through InputMethodHelper. As a
 * Runnable, it can be posted to run after the popup is shown.
 */
package com.fenlenix.agriculturaltechnologycloud.log.fragment;

import com.fenlenix.agriculturaltechnologycloud.utils.InputMethodHelper;

final class ShowKeyboardRunnable implements Runnable {
    final LogFragment fragment;

    ShowKeyboardRunnable(LogFragment fragment) {
        this.fragment = fragment;
    }

    public final void run()
    {
        InputMethodHelper.getInstance(fragment.getActivity()).showKeyboard(fragment.replyPopup.answerEditText);
    }
}
