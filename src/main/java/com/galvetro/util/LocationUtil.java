/*
 * Gets a single high-accuracy location with address data from the AMap location client, and passes
 * the result to the registered callback. The client is created on the first startLocate call and
 * reused afterwards. destoryClient stops and releases it, so the next startLocate builds a new
 * one.
 */
package com.galvetro.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德单次定位，结果交给 ILocationCallBack
 */
public class LocationUtil {

    public interface ILocationCallBack {
        void callBack(AMapLocation aMapLocation);
    }

    private AMapLocationClient client;
    /**
     * This field is read when each result arrives, not when the listener is created. A callback
     * set after startLocate still receives the result.
     */
    private ILocationCallBack callBack;

    public void setLocationCallBack(ILocationCallBack callBack) {
        this.callBack = callBack;
    }

    public void startLocate(Context context) {
        if (client == null) {
            client = new AMapLocationClient(context.getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Once mode delivers one result per startLocation call.
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            client.setLocationOption(option);
            client.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // Errors are only logged. The location, and a null location too, is still
                    // passed to the callback, which must check getErrorCode itself.
                    if (aMapLocation != null && aMapLocation.getErrorCode() != 0) {
                        LogUtil.e("LocationUtil", "location error " + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
                    }
                    if (callBack != null) {
                        callBack.callBack(aMapLocation);
                    }
                }
            });
        }
        client.startLocation();
    }

    public void destoryClient() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            // Setting the client to null is what makes the next startLocate create and configure a
            // fresh client.
            client = null;
        }
    }
}
