/*
 * Closes the form screen by finishing the owning activity when the bound view is clicked.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final SendFarmMessage_Activity activity;

    FinishClickListener(SendFarmMessage_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
