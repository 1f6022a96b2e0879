/*
 * Formats epoch milliseconds as "yyyy-MM-dd HH:mm" in the default locale and time zone, creating a
 * fresh formatter on each call.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import java.text.SimpleDateFormat;

public final class DateFormatUtil {
    private static SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");

    public static String formatDateTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time);
    }
}
