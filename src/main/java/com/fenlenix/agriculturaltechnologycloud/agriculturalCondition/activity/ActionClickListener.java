/*
 * Forwards a click on the bound view to the activity's static submit routine, passing in the
 * owning activity.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    final SendFarmMessage_Activity activity;

    ActionClickListener(SendFarmMessage_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SendFarmMessage_Activity.submit(activity);
    }
}
