/*
 * Closes TestActivity's options popup after resetting the activity's popup-related state.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.view.View;

final class DismissPopupClickListener implements View.OnClickListener {
    final TestActivity activity;

    DismissPopupClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Resetting comes before dismiss, so the state is already clean when the popup goes away.
        activity.resetPopupState();
        activity.popupWindow.dismiss();
    }
}
