/*
 * Keeps the app's API settings in static fields and builds signed request paths from them.
 * setBaseConfig stores the app id, code, key and store id that getUri reads on every call, so it
 * has to run before signed paths are built. serverHostIPFormat feeds RetrofitModule's base URL,
 * and getRequestLocationLevel reads the shared defaultLocation.
 */
package com.normetix.api;

import android.text.TextUtils;

import com.normetix.base.model.LocationModel;
import com.normetix.common.utils.SecurityUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public class ServerUrlUtil {
    private static int STORE_ID = 21;
    public static String APP_CODE = "XNY";
    private static String HOST = "https://api.app.example/api/";
    /**
     * Read when RetrofitModule builds its singleton Retrofit; later changes to this field do not
     * reach that instance.
     */
    public static String serverHostIPFormat = HOST;
    private static String APP_ID = "";
    private static String SECRET_KEY = "";
    private static String xfyunAppID = "YOUR_XFYUN_APP_ID"; //讯飞分配的AppId
    public static LocationModel defaultLocation;

    public static String baseUrl;
    public static String emClientKey = "YOUR_EM_APP_KEY";
    public static String appIconUrl = "http://edu.files.example/themes/h5/images/icon.jpg";
    public static String SNSShareURL_NG = "http://sns.community.example/thread/%1$s?source=%2$s";
    public static String courseShareURL = "http://edu.course.example/CourseLiveViewShow.action?courseId=%1$s&source=%2$s";
    public static String umengKey;


    public static void setBaseConfig(String appId, String appCode,String secretKey, int storeId) {
        APP_ID = appId;
        APP_CODE = appCode;
        SECRET_KEY = secretKey;
        STORE_ID = storeId;
    }

    public static String getUri(String service, String version) {
        return getUri(service, "POST", version);
    }

    // Builds the signed request path: the sign is an HMAC-SHA1 of the request description, URL-encoded.
    public static String getUri(String service, String method, String version) {
        String appId = APP_ID;
        String secretKey = SECRET_KEY;
        // Seconds since the epoch; the same value goes into both the signed text and the returned
        // path, which keeps them in step.
        int timestamp = (int) (System.currentTimeMillis() / 1000);
        String signContent = String.format(Locale.US, "%1$s\nappid=%2$s\nmethod=%3$s\nservice=%4$s\ntime=%5$d\nversion=%6$s\n", "AMSTV", appId, method.toUpperCase(), service, timestamp, version);
        String urlResult = "";
        try {
            // Encoded here because the service interfaces insert the path with encoded=true, so
            // Retrofit will not encode the sign a second time.
            String sign = URLEncoder.encode(SecurityUtil.doSHAR1(secretKey, signContent), "UTF-8");
            // Example: getUri("thread.list", "1.0") signs with method POST and returns
            // thread.list/1.0/<appId>/AMSTV:<time>:<sign>.
            urlResult = String.format(Locale.US, "%1$s/%2$s/%3$s/%4$s:%5$d:%6$s", service, version, appId, "AMSTV", timestamp, sign);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return urlResult;
    }

    private static Boolean isDebug(){
        return !HOST.contains("api.app.example");
    }

    /**
     * Picks the test or production avatar host by whether HOST contains the production domain,
     * then appends the id.
     */
    public static String getUserAvatarUrl(int userId){
        if(isDebug()){
            return "http://test.passport.app.example:9060/avatar/" +  userId;
        } else {
            return "http://passport.portal.example/avatar/" +  userId;
        }
    }

    /**
     * Stays 4 unless defaultLocation has a province name; then an empty city gives 3, a city
     * without a county gives 2, and city plus county give 4. Example: province and city set,
     * county empty, returns 2.
     */
    public static int getRequestLocationLevel(){
        int level = 4;
        if(defaultLocation != null && !TextUtils.isEmpty(defaultLocation.getProvince().areaName)){
            if(!TextUtils.isEmpty(defaultLocation.getCity().areaName)){
                if(!TextUtils.isEmpty(defaultLocation.getCounty().areaName))
                    level = 4;
                else
                    level = 2;
            } else
                level = 3;
        }
        return  level;
    }
}
