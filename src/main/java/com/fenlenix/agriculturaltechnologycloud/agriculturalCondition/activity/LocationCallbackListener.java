/*
 * Copies a location fix into the activity's address and coordinate fields and shows the address.
 * On failure, it shows a prompt asking for manual selection.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity;

import com.amap.api.location.AMapLocation;
import com.fenlenix.agriculturaltechnologycloud.utils.LocationCallback;

final class LocationCallbackListener implements LocationCallback {
    final SendFarmMessage_Activity activity;

    LocationCallbackListener(SendFarmMessage_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationReceived(AMapLocation location) {
        activity.province = location.getProvince();
        activity.city = location.getCity();
        activity.district = location.getDistrict();
        activity.fullAddress = location.getAddress();
        activity.locationText.setText(location.getAddress());
        activity.adcode = location.getAdCode();
        // Coordinates are stored as strings, so a longitude of 116.4 becomes "116.4".
        activity.longitude = String.valueOf(location.getLongitude());
        activity.latitude = String.valueOf(location.getLatitude());
    }

    @Override
    public final void onLocationFailed() {
        activity.locationText.setText("定位失败，请手动选择");
        // On failure, only fullAddress is reset. Province, city, district, adcode and the
        // coordinates keep any earlier values.
        activity.fullAddress = "";
    }
}
