/*
 * Copies the result of a location lookup into AskActivity's shared fields. On success the address
 * text, the address and the area code are filled in. On failure only the text and the address are
 * reset.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import com.amap.api.location.AMapLocation;
import com.fenlenix.agriculturaltechnologycloud.utils.LocationCallback;

/**
 * Fills the address of AskActivity from the located position.
 */
final class AskLocationListener implements LocationCallback {
    final AskActivity activity;

    AskLocationListener(AskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationReceived(AMapLocation location) {
        activity.tvSelectAddress.setText(location.getAddress());
        activity.address = location.getAddress();
        activity.addressCode = location.getAdCode();
        // The region code is set to the same area code. A located area therefore serves as the
        // default region.
        activity.regionCode = activity.addressCode;
    }

    @Override
    public void onLocationFailed() {
        activity.tvSelectAddress.setText("定位失败，请手动选择");
        // The area and region codes are left as they were on failure.
        activity.address = "";
    }
}
