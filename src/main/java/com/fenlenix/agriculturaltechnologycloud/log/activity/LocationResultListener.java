package com.fenlenix.agriculturaltechnologycloud.log.activity;

import com.amap.api.location.AMapLocation;

import com.fenlenix.agriculturaltechnologycloud.utils.LocationCallback;

/**
 * Receives the fix started by startLocation and copies it into the fields sent with the log.
 */
final class LocationResultListener implements LocationCallback {
    final UpdateLogActivity activity;

    LocationResultListener(UpdateLogActivity activity) { this.activity = activity; }

    @Override
    public final void onLocationReceived(AMapLocation location) {
        activity.province = location.getProvince();
        activity.city = location.getCity();
        activity.district = location.getDistrict();
        activity.street = location.getDistrict();
        activity.fullAddress = location.getAddress();
        activity.location.setText(location.getAddress());
        activity.cityCode = location.getAdCode();
        // Coordinates are kept as strings, e.g. 116.3 becomes "116.3".
        activity.longitude = String.valueOf(location.getLongitude());
        activity.latitude = String.valueOf(location.getLatitude());
    }

    @Override
    public final void onLocationFailed() {
        // Only the full address is cleared; other fields keep values from any earlier fix.
        activity.location.setText("定位失败，请手动选择");
        activity.fullAddress = "";
    }
}
