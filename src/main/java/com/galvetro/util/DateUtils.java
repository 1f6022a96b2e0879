/*
 * Formats, parses and compares dates in three fixed patterns: date, date-time, and the unpadded
 * calendar-picker date. Each helper builds a new SimpleDateFormat with the China locale, so no
 * formatter instance is shared between threads. Comparisons return false when either string fails
 * to parse. The converters return the input unchanged on failure. getGiftDays counts the days left
 * to the next check-in reward milestone.
 */
package com.galvetro.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 * 日期格式：日期 yyyy-MM-dd，日期时间 yyyy-MM-dd HH:mm:ss；签到日历（DatePicker）使用不补零的 yyyy-M-d。
 */
public class DateUtils {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    /** 日历控件回调及标记所用的日期格式 */
    private static final String PICKER_DATE = "yyyy-M-d";
    private static final String[] MONTHS = {"一月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "十一月", "十二月"};

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String date, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
    }

    /** 当前日期时间 yyyy-MM-dd HH:mm:ss */
    public static String getCurrentTime() {
        // Gives the same output as getTodayDateTime.
        return format(new Date(), DATE_TIME);
    }

    /** 当前时间 yyyyMMddHHmmss，用作文件名 */
    public static String getCurrentTime_Today() {
        return format(new Date(), "yyyyMMddHHmmss");
    }

    /** 今天 yyyy-MM-dd */
    public static String getTodayDate() {
        return format(new Date(), DATE);
    }

    /** 现在 yyyy-MM-dd HH:mm:ss */
    public static String getTodayDateTime() {
        return format(new Date(), DATE_TIME);
    }

    /** 当前时间戳（毫秒）字符串 */
    public static String getTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** 半小时后 yyyy-MM-dd HH:mm:ss */
    public static String getTimeAfterHalfHour() {
        // The offset is 30 minutes in milliseconds, 1,800,000 ms. The L suffix makes the
        // multiplication a long operation.
        return format(new Date(System.currentTimeMillis() + 30 * 60 * 1000L), DATE_TIME);
    }

    /** 两年前的今天 yyyy-MM-dd */
    public static String getToYearBefore2() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -2);
        return format(c.getTime(), DATE);
    }

    /** 30 天后 yyyy-MM-dd */
    public static String getToYearAfter30() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 30);
        return format(c.getTime(), DATE);
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 当前月份，1-12 */
    public static int getMonth() {
        // Calendar.MONTH is zero-based, so 1 is added. January is 0 and becomes 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /** 某年某月（1-12）的天数 */
    public static int getMonthOfDay(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() followed by day 1 keeps today's day-of-month from rolling the date into the next
        // month. For example, starting on the 31st and setting February would otherwise overflow
        // into March. getMonthOfDay(2024, 2) returns 29.
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** 月份（1-12）的中文名称 */
    public static String getMonthOfChinese(int month) {
        // month must be between 1 and 12. Any other value falls outside the array and throws.
        return MONTHS[month - 1];
    }

    /** 距下一个签到宝箱（累计 7、14、21 天和整月）还需签到的天数，已签满整月为 0 */
    public static int getGiftDays(int monthDays, int signedDays) {
        // Milestones are checked in order and the first one not yet reached wins. With 30 days in
        // the month, 10 signed days gives 14 − 10 = 4, 21 signed days gives 30 − 21 = 9, and 30
        // signed days gives 0.
        int[] milestones = {7, 14, 21, monthDays};
        for (int milestone : milestones) {
            if (signedDays < milestone) {
                return milestone - signedDays;
            }
        }
        return 0;
    }

    /** 日期时间 yyyy-MM-dd HH:mm:ss：one 晚于 two 时为 true */
    public static boolean isDateOneBiggerNew(String one, String two) {
        try {
            // Equal times return false, because after() is strict.
            return parse(one, DATE_TIME).after(parse(two, DATE_TIME));
        } catch (ParseException e) {
            return false;
        }
    }

    /** 日期 yyyy-MM-dd：one 晚于 two 时为 true */
    public static boolean isDateOneBigger(String one, String two) {
        try {
            return parse(one, DATE).after(parse(two, DATE));
        } catch (ParseException e) {
            return false;
        }
    }

    /** 日历日期 yyyy-M-d 转为 yyyy-MM-dd */
    public static String revisedDate(String pickerDate) {
        // For example, "2024-3-5" becomes "2024-03-05".
        return convert(pickerDate, PICKER_DATE, DATE);
    }

    /** 按 pattern 解析的日期转为日历日期 yyyy-M-d */
    public static String revisedPickerDate(String date, String pattern) {
        return convert(date, pattern, PICKER_DATE);
    }

    /** 按 fromPattern 解析的日期转为 toPattern */
    public static String revisedDate(String date, String fromPattern, String toPattern) {
        return convert(date, fromPattern, toPattern);
    }

    /** 按 pattern 解析的日期转为 yyyy-MM-dd */
    public static String revisedDate(String date, String pattern) {
        return convert(date, pattern, DATE);
    }

    /** 无法解析时原样返回 */
    private static String convert(String date, String from, String to) {
        try {
            // Any parse failure returns the original string, so callers cannot tell a failed
            // conversion from a string that was already in the target form.
            return format(parse(date, from), to);
        } catch (ParseException e) {
            return date;
        }
    }
}
