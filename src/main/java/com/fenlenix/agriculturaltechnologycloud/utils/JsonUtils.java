/*
 * Parses JSON into an instance of the given class with a new Gson; if parsing throws, it logs the
 * message and returns null.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import android.util.Log;

import com.google.gson.Gson;

public class JsonUtils {
    private static final String TAG = "JsonUtils";

    public static <T> T fromJson(String json, Class<T> clz) {
        T t = null;
        try {
            t = new Gson().fromJson(json, clz);
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
        }
        return t;
    }
}
