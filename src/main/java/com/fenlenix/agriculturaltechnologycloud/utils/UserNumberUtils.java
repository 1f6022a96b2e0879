/*
 * Reads the stored user number from preferences under userNumber, falling back to 123456 when none
 * is saved.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import android.content.Context;

public final class UserNumberUtils {

    /**
     * 获取用户号码
     *
     * @return 用户号码
     */
    public static String getUserNumber(Context mContext) {
        return PreferenceUtils.getString(mContext, "userNumber", "123456");
    }
}
