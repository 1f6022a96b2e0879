/*
 * Handles AMap location results for a LocationHelper. A fix with a non-empty city is saved to
 * preferences and passed to the helper's callback, and anything else counts as a failure. It reads
 * and updates the helper's package-visible fields directly.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

final class LocationChangeListener implements AMapLocationListener {
    final LocationHelper owner;

    LocationChangeListener(LocationHelper helper) {
        owner = helper;
    }

    @Override
    public final void onLocationChanged(AMapLocation location){
        // A fix counts as valid only if it names a city; a null location or an empty city takes
        // the failure branch.
        if (location != null && !TextUtils.isEmpty(location.getCity())) {
            // The address joins city, district and street with no separator, and the coordinates
            // are stored as decimal strings.
            PreferenceUtils.putString(LocationHelper.appContext,"address",location.getCity()+location.getDistrict()+location.getStreet());
            PreferenceUtils.putString(LocationHelper.appContext,"longitude",String.valueOf(location.getLongitude()));
            PreferenceUtils.putString(LocationHelper.appContext,"latitude",String.valueOf(location.getLatitude()));
            if (owner.listener != null) {
                owner.listener.onLocationReceived(location);
            }
        } else {
            // failCount lives on the helper and is not reset here, so the client is stopped once
            // three failures have been counted.
            owner.failCount++;
            if (owner.failCount >= 3) {
                owner.locationClient.stopLocation();
            }
            if (owner.listener != null) {
                owner.listener.onLocationFailed();
            }
            Log.e(owner.logTag, "location fail , wait for next locate..."+(location == null ? "null location" : location.getErrorCode()+"--"+location.getErrorInfo()));
        }
        if (location != null) {
            Log.e(owner.logTag, "errorCode "+location.getErrorCode()+" location.getCity"+location.getDistrict());
        }

    }
}
