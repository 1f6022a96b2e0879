/*
 * Thin Gson wrappers that turn JSON text into a given class, a string-keyed HashMap or a typed
 * list, each with a fresh Gson instance.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class JsonUtil {
    private static final String TAG = "p";

    /**
     * 将json字符窜转成自定义实体类
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        Gson gson = new Gson();
        T result = null;
        // A parse error is logged under the tag "p" and yields null, so callers must check for
        // null.
        try {
            result = gson.fromJson(json, clazz);
        } catch (Exception e) {
            Log.e(TAG, "json parser exception : " + e.getMessage());
        }
        return result;
    }

    /**
     * json转map
     */
    public static HashMap<String, Object> fromJsonToMap(String json) {
        Gson gson = new Gson();
        // MapTypeToken supplies the full generic map type. Under Gson's default handling, JSON
        // numbers arrive as Double.
        Type type = new MapTypeToken().getType();
        HashMap<String, Object> map = null;
        // Errors here are dropped without a log and also give null.
        try {
            map = gson.fromJson(json, type);
        } catch (Exception e) {
        }

        return map;
    }

    /**
     * 根据给出的type将json转成相应的list
     */
    public static List<?> fromJsonToList(String json, Type type) {
        Gson gson = new Gson();
        // With no catch here, malformed JSON throws Gson's exception straight to the caller.
        return gson.fromJson(json, type);
    }

}
