/*
 * Formats counts for display, switching to 万 units from 10000 upward; each result is stored in a
 * static field before it is returned.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

public final class NumberFormatter
{
    private static String formatted = "";
    private static StringBuffer sb = new StringBuffer();
    /**
     * 输入长度超过0 且小于10000的int，显示1万以内的阿拉伯数字；
     * 输入长度超过10000 且小于100000的int，显示小数点后一位的万，例如：1.2万；
     * 其余的int，显示整数的万，例如：12万。
     */
    public static String format(int number)
    {
        if ((number >= 0) && (number < 10000)) {
            formatted = String.valueOf(number);
        }
        else if ((number >= 10000) && (number < 100000))
        {
            // For example, 12345 gives 1 + "." + 2345/1000, that is "1.2万"; the fraction digit is
            // truncated, not rounded.
            formatted = number / 10000 + "." + number % 10000 / 1000 + "万";
        }
        else {
            // Negative numbers also land here: -5 gives "0万".
            formatted = number / 10000 + "万";
        }
        return formatted;
    }
}
