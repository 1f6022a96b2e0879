/*
 * Handler that, on message 1, copies the public switch state into the activity's flags. It then
 * posts the gathered report, with its photo files, area and coordinates, through
 * ApiService.addAgriInfo. The reply goes to an UploadResponseCallback bound to the same activity,
 * and other message codes are ignored.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity;

import android.os.Handler;
import android.os.Message;

import com.fenlenix.agriculturaltechnologycloud.main.api.ApiService;

final class SendFarmMessageHandler extends Handler {
    final SendFarmMessage_Activity activity;

    SendFarmMessageHandler(SendFarmMessage_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            // publicFlag, not publicChecked, is what gets sent. It is set from the switch on
            // every send.
            if (this.activity.publicSwitch.isChecked()) {
                this.activity.publicChecked = 1;
                this.activity.publicFlag = 1;
            } else {
                this.activity.publicFlag = 0;
            }
            // Every value is read from the activity's fields at this moment, so submit must
            // already have stored content and title and filled photoFiles before it sends message
            // 1.
            ApiService.addAgriInfo(this.activity.fullAddress, this.activity.province, this.activity.city, this.activity.district, this.activity.longitude, this.activity.latitude, this.activity.accountId + "", this.activity.content, this.activity.title, this.activity.categoryIndex + "", this.activity.photoFiles, "file", this.activity.adcode, this.activity.publicFlag, this.activity.isPickingPhoto, this.activity.photoPickSkipped, new UploadResponseCallback(this.activity));
        }
    }
}
