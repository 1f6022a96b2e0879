/*
 * Wraps Gson for the two parse shapes used here: a single object by class and a list by reflective
 * Type.
 */
package com.fenlenix.farmnanniesopenclass.utils;

import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public class JsonUtils {
    private static final String TAG = "a";

    /**
     * Returns null instead of throwing when parsing fails, after logging the message. A null or
     * empty input also yields null.
     */
    public static <T> T fromJson3(String json, Class<T> clz) {
        Gson gson = new Gson();
        T t = null;
        try {
            t = gson.fromJson(json, clz);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Unlike fromJson3, parse errors reach the caller.
     */
    public static List<?> fromJsonList(String json, Type type) {
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }
}
