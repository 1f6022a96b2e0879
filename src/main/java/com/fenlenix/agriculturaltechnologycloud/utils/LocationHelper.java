/*
 * Singleton that runs AMap location requests and routes their results through
 * LocationChangeListener to the public callback. Each startLocation call builds a new client with
 * single-fix, high-accuracy options.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationHelper {

    private static LocationHelper instance;
    AMapLocationClient locationClient;
    String logTag = LocationHelper.class.getSimpleName();
    AMapLocationListener locationListener = new LocationChangeListener(this);

    public LocationCallback listener;
    int failCount;

    static Context appContext;

    public static LocationHelper getInstance(Context context) {
        // Every call overwrites the context, so later clients are built with the most recent
        // caller's context.
        appContext = context;
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    public final void startLocation() {
        if (locationClient != null) {
            // Destroying the previous client first leaves only one client delivering results to
            // the shared listener.
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(appContext);
        // Once-location mode asks for a single fix, without waiting on GPS first, and allows 30000
        // ms for the HTTP request.
        AMapLocationClientOption option = new AMapLocationClientOption()
                .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                .setGpsFirst(false)
                .setHttpTimeOut(30000)
                .setInterval(2000)
                .setNeedAddress(true)
                .setOnceLocation(true)
                .setOnceLocationLatest(false);
        // setLocationProtocol is static, so the HTTP protocol applies to every AMap client in the
        // process.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();

    }
}
