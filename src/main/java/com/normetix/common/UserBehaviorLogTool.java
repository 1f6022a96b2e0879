/*
 * Wraps the Sensors Analytics SDK in a lazily created singleton whose chained calls build and send
 * tracking events. A caller names an event with event(), adds key-value pairs into one shared
 * JSONObject with addProperties(), then sends them with post() or trackViewScreen(); both reject
 * an empty property set. initSensorSDK() starts the SDK and must come after isDebug(), because the
 * debug mode it reads picks both the SDK mode and the server URL. It then registers super
 * properties, a user profile, install tracking and crash tracking, and the other calls use the
 * shared instance it sets up.
 */
package com.normetix.common;

import android.content.Context;
import android.text.TextUtils;

import com.normetix.api.ServerUrlUtil;
import com.normetix.base.application.NormetixApp;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户行为分析工具
 */
public class UserBehaviorLogTool {

    /**
     * Smallest gap, in seconds, that isTimeIntevalValid() accepts between two timestamps.
     */
    private static final int MINIMUM_LOG_TIME_SECOND = 5;
    private static final String SA_SERVER_URL = "http://analytics.example/sa?project=production";
    private static final String SA_SERVER_URL_TEST = "http://analytics.example/sa?project=default";

    /**
     * The single instance handed out by getDefault(); null until the first call.
     */
    private static UserBehaviorLogTool recodUtil;
    /**
     * Read only by initSensorSDK(), so calling isDebug() after initialization has no effect on the
     * SDK.
     */
    private SensorsDataAPI.DebugMode SA_DEBUG_MODE = SensorsDataAPI.DebugMode.DEBUG_OFF;
    /**
     * Shared across events: a post() reuses whatever was added earlier until event() resets it.
     */
    private JSONObject properties = null;
    private String event;
    private long startTrackTime = 0;

    public static UserBehaviorLogTool getDefault() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (recodUtil == null) {
            synchronized (UserBehaviorLogTool.class) {
                if (recodUtil == null) {
                    recodUtil = new UserBehaviorLogTool();
                }
            }
        }
        return recodUtil;
    }

    public UserBehaviorLogTool event(String event) {
        // Starting a new event drops properties left from the previous one, so addProperties()
        // must come after event(), not before it.
        if (properties != null && properties.length() != 0) {
            properties = null;
        }
        this.event = event;
        return this;
    }

    public UserBehaviorLogTool addProperties(String key, Object value) {
        try {
            // Created on first add, so post() can treat a null or empty object as nothing added.
            if (properties == null) {
                properties = new JSONObject();
            }
            properties.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public UserBehaviorLogTool post() {
        // Both checks throw IllegalArgumentException rather than send an event with no name or no
        // properties; the properties are not cleared after sending.
        if (TextUtils.isEmpty(event)) {
            throw new IllegalArgumentException("event must be set.");
        }
        if (properties == null || properties.length() == 0) {
            throw new IllegalArgumentException("property must be add.");
        }
        SensorsDataAPI.sharedInstance().track(event, properties);
        return this;
    }

    public UserBehaviorLogTool trackViewScreen() {
        if (properties == null || properties.length() == 0) {
            throw new IllegalArgumentException("property must be add.");
        }
        // Sends the shared properties with no screen URL; unlike post(), no event name is
        // required.
        SensorsDataAPI.sharedInstance().trackViewScreen(null, properties);
        return this;
    }

    public UserBehaviorLogTool isDebug(boolean isDebug) {
        // true selects DEBUG_AND_TRACK and false selects DEBUG_OFF; it takes effect only if called
        // before initSensorSDK().
        this.SA_DEBUG_MODE = isDebug ? SensorsDataAPI.DebugMode.DEBUG_AND_TRACK : SensorsDataAPI.DebugMode.DEBUG_OFF;
        return this;
    }

    public UserBehaviorLogTool autoTrack() {
        try {
            // Enables automatic collection of app start, end, screen view and click events; any
            // failure is printed and swallowed, so the chain still returns.
            List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_CLICK);
            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    private void trackInstallation() {
        SensorsDataAPI.sharedInstance().trackInstallation("AppInstall");
    }

    public UserBehaviorLogTool initSensorSDK(Context context) {

        // DEBUG_OFF sends to SA_SERVER_URL and any debug mode sends to SA_SERVER_URL_TEST; the
        // instance must exist before the calls below, which all use sharedInstance().
        SensorsDataAPI.sharedInstance(context, SA_DEBUG_MODE == SensorsDataAPI.DebugMode.DEBUG_OFF ?
                SA_SERVER_URL : SA_SERVER_URL_TEST, SA_DEBUG_MODE);
        setPublicValue();
        setUserProfile();
        // 渠道追踪
        trackInstallation();
        //开启全埋点采集app崩溃数据
        SensorsDataAPI.sharedInstance().trackAppCrash();
        return this;
    }

    private void setPublicValue() {
        try {
            JSONObject properties = new JSONObject();
            properties.put("app_name", ServerUrlUtil.APP_CODE);
            // Super properties are attached to every later event, so these region values stay as
            // they were at init time unless registered again.
            properties.put("province", NormetixApp.getAppComponent().getUserInfo().getLocation().getProvince().areaName);
            properties.put("city", NormetixApp.getAppComponent().getUserInfo().getLocation().getCity().areaName);
            properties.put("region", NormetixApp.getAppComponent().getUserInfo().getLocation().getCounty().areaName);
            properties.put("platformType", "Android");
            // true when the user has an industry location set, false when it is null.
            properties.put("isNurturingMember", NormetixApp.getAppComponent().getUserInfo().getIndustryLocation() != null);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public UserBehaviorLogTool userLogin(String userId) {
        SensorsDataAPI.sharedInstance().login(userId);
        return this;
    }

    public UserBehaviorLogTool userLogout() {
        SensorsDataAPI.sharedInstance().logout();
        return this;
    }

    public UserBehaviorLogTool clearSuperProperties() {
        SensorsDataAPI.sharedInstance().clearSuperProperties();
        return this;
    }

    public UserBehaviorLogTool deleteSingleProperty(String propertyName) {
        SensorsDataAPI.sharedInstance().unregisterSuperProperty(propertyName);
        return this;
    }

    public UserBehaviorLogTool trackTime(boolean start, String event) {
        if (start) {
            SensorsDataAPI.sharedInstance().trackTimerStart(event);
        } else {
            long nowDate = (new Date()).getTime();
            // Ends the timer with the shared properties, which may be null or left over from an
            // earlier event.
            SensorsDataAPI.sharedInstance().trackTimerEnd(event, properties);
        }
        return this;
    }

    /**
     * Set a user profile
     */
    private void setUserProfile() {
        try {
            JSONObject properties = new JSONObject();
            // 设置用户所在地区
            properties.put("province", NormetixApp.getAppComponent().getUserInfo().getLocation().getProvince().areaName);
            properties.put("phone", NormetixApp.getAppComponent().getUserInfo().getLoginPhone());
            SensorsDataAPI.sharedInstance().profileSet(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private boolean isTimeIntevalValid(long nowTime, long lastTime) {
        boolean isValid;
        // Valid only when a previous time exists (lastTime > 0) and the two times are at least
        // MINIMUM_LOG_TIME_SECOND apart, in either order; e.g. now 10000 ms and last 3000 ms gives
        // 7 s, valid, while last 7000 ms gives 3 s, invalid.
        isValid = lastTime > 0;
        // Integer division truncates, so a 4999 ms gap counts as 4 s.
        long diffSeconds = (nowTime - lastTime) / 1000;
        if (diffSeconds < 0) {
            diffSeconds = -diffSeconds;
        }
        if (diffSeconds < MINIMUM_LOG_TIME_SECOND) {
            isValid = false;
        }
        return isValid;
    }
}
