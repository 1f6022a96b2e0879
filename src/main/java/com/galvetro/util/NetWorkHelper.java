/*
 * Checks whether there is a connection, and whether the currently active network is mobile data or
 * Wi-Fi.
 */
package com.galvetro.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络类型判断
 */
public class NetWorkHelper {

    public static boolean isNetworkAvailable(Context context) {
        return NetUtil.isNetworkConnected(context);
    }

    public static boolean isMobileDataEnable(Context context) {
        return isTypeConnected(context, ConnectivityManager.TYPE_MOBILE);
    }

    public static boolean isWifiDataEnable(Context context) {
        return isTypeConnected(context, ConnectivityManager.TYPE_WIFI);
    }

    private static boolean isTypeConnected(Context context, int type) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Only the active network's type is compared. For example, while Wi-Fi is active,
        // isMobileDataEnable returns false even if mobile data is switched on.
        return info != null && info.isConnected() && info.getType() == type;
    }
}
