/*
 * Reads string settings from the private "config" preferences file.
 */
package com.fenlenix.farmnanniesopenclass.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsUtils {

    /**
     * Created from the context of the first call and reused after that, so later calls read the
     * same file whatever context they pass.
     */
    private static SharedPreferences preferences;
    /**
     * 获取String
     *
     * @param context 上下文
     * @param key     对应key
     * @param value   默认value
     */
    public static String getString(Context context, String key, String value) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("config",
                    Context.MODE_PRIVATE);
        }
        return preferences.getString(key, value);
    }

}
