/*
 * Sends a click to the activity's static permission-check routine, passing the PickPhoto
 * permission request constant.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity;

import android.view.View;

final class PickPhotoClickListener implements View.OnClickListener {
    final SendFarmMessage_Activity activity;

    PickPhotoClickListener(SendFarmMessage_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SendFarmMessage_Activity.checkPermissionAndPickPhoto(activity, PermissionRequest.PickPhoto);
    }
}
