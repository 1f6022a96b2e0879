/*
 * Receives a location result and copies its address parts, area code and coordinates into the
 * activity's fields. It also shows the address in the location view.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import com.amap.api.location.AMapLocation;

import com.fenlenix.agriculturaltechnologycloud.utils.LocationCallback;

final class LocationFixListener implements LocationCallback {
    final UpdateLogActivity activity;

    LocationFixListener(UpdateLogActivity activity) { this.activity = activity; }

    @Override
    public final void onLocationReceived(AMapLocation location) {
        activity.province = location.getProvince();
        activity.city = location.getCity();
        activity.district = location.getDistrict();
        activity.street = location.getStreet();
        activity.fullAddress = location.getAddress();
        activity.location.setText(location.getAddress());
        activity.cityCode = location.getAdCode();
        // Coordinates are kept as text, e.g. longitude 113.5 becomes "113.5".
        activity.longitude = String.valueOf(location.getLongitude());
        activity.latitude = String.valueOf(location.getLatitude());
    }

    @Override
    public final void onLocationFailed() {
        // On failure, only the shown text and fullAddress are reset; province, city and the other
        // fields keep any earlier values.
        activity.location.setText("定位失败，请手动选择");
        activity.fullAddress = "";
    }
}
