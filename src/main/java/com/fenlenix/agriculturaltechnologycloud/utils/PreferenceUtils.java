/*
 * Thin wrapper around one SharedPreferences file named config in private mode. Every getter and
 * setter goes through a lazily cached instance. Every write uses commit, so it is written
 * synchronously and its success flag is ignored.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceUtils {
    /**
     * Filled from the first Context passed in and reused for every later call, whatever context
     * that call passes.
     */
    private static SharedPreferences preferences;

    private static SharedPreferences getPreferences(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    //存什么返回什么
    public static void putTrue(Context context, String key) {
        // Only ever stores true; with getBoolean's default of false, a key that was never put
        // reads as false.
        getPreferences(context).edit().putBoolean(key, true).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }



    /**
     * 存储字符串类型数据到配置文件（SharedPreferences）中
     *
     * @param key   存储节点名称
     * @param value 存储节点对应值
     */
    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).commit();
    }

    /**
     * 从配置文件（SharedPreferences）获取字符串类型数据
     *
     * @param key      获取节点名称
     * @param defValue 默认值，当获取不到时返回默认值
     * @return 获取节点对应值
     */
    public static String getString(Context context, String key, String defValue) {
        // defValue is returned only when the key is absent.
        return getPreferences(context).getString(key, defValue);
    }

    /**
     * 存储整型数据到配置文件（SharedPreferences）中
     *
     * @param key   存储节点名称
     * @param value 存储节点对应值
     */
    public static void putInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).commit();
    }
    public static void putLong(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).commit();
    }

    /**
     * 从配置文件（SharedPreferences）获取整型数据
     *
     * @param key      获取节点名称
     * @param defValue 默认值，当获取不到时返回默认值
     * @return 获取节点对应值
     */
    public static int getInt(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }
    public static long getLong(Context context, String key) {
        // Missing keys read as 0.
        return getPreferences(context).getLong(key,0L);
    }
}
