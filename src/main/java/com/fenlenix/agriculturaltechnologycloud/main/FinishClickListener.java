/*
 * Click listener that finishes the MainContentActivity it was built with, here used for the title
 * bar back button.
 */
package com.fenlenix.agriculturaltechnologycloud.main;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final MainContentActivity activity;

    FinishClickListener(MainContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
