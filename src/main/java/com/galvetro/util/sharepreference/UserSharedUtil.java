/*
 * Static wrappers over the private "user_info" preferences file, each call fetching the file from
 * the given context. The put methods use commit(), which writes synchronously, so a value is
 * stored before the call returns. The get methods return the given default when the key is absent.
 */
package com.galvetro.util.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户信息的 SharedPreferences 存取
 */
public class UserSharedUtil {

    private static final String FILE_NAME = "user_info";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }
}
