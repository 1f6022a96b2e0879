/*
 * Formats dates as text in fixed patterns, each method showing its pattern's output in the comment
 * above it.
 */
package com.normetix.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatUtil {

    private static String format(String pattern, Date date) {
        // A new SimpleDateFormat is built on each call, since one instance is not thread-safe to
        // share. Locale.CHINA fixes the locale regardless of device settings, but the time zone is
        // the device default, so one Date can print different hours on different devices.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    // 14:05
    public static String formatToHM(Date date) {
        return format("HH:mm", date);
    }

    // 03-08
    public static String formatToMD(Date date) {
        return format("MM-dd", date);
    }

    // 03-08 14:05
    public static String formatToMDMS(Date date) {
        return format("MM-dd HH:mm", date);
    }

    // 3月8日
    public static String formatToMDText(Date date) {
        return format("M月d日", date);
    }

    // 2019-03-08 14:05
    public static String formatToYMDHSS(Date date) {
        return format("yyyy-MM-dd HH:mm", date);
    }

    // 2019-03-08
    public static String formatToYYYYHMDD(Date date) {
        return format("yyyy-MM-dd", date);
    }

    // 2019.03.08
    public static String formatToYYYYHMDDDot(Date date) {
        return format("yyyy.MM.dd", date);
    }
}
