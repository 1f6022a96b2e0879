/*
 * Checks whether strings are blank or URLs, and writes objects as JSON with the shared Gson setup.
 */
package com.normetix.common.utils;

import android.text.TextUtils;
import android.util.Patterns;

public class StringUtil {

    public static boolean isNullOrEmpty(String text) {
        // Text made only of spaces counts as empty, because trim runs first.
        return text == null || text.trim().length() == 0;
    }

    public static boolean isUrl(String text) {
        return !TextUtils.isEmpty(text) && Patterns.WEB_URL.matcher(text).matches();
    }

    /**
     * The object as JSON.
     */
    public static String toString(Object object) {
        return GsonFactory.newGson().toJson(object);
    }
}
