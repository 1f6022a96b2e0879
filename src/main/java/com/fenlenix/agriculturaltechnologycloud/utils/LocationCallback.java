/*
 * Receives each location fix that has a city, or a notice of a failed attempt.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import com.amap.api.location.AMapLocation;

public interface LocationCallback {
    void onLocationReceived(AMapLocation aMapLocation);

    void onLocationFailed();
}
