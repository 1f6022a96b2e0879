/*
 * Sends a tap to the activity's onBackPressed, so the on-screen back button acts like the system
 * back key.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.view.View;

final class BackButtonListener implements View.OnClickListener {
    final UpdateLogActivity activity;

    BackButtonListener(UpdateLogActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
