/*
 * Shortens text for display on live pages.
 */
package com.galvetro.alive.util;

/**
 * 直播相关工具
 */
public class TCUtils {

    /** 超过 limit 个字符时截断并加 "..." */
    public static String getLimitString(String source, int limit) {
        if (source == null) {
            return "";
        }
        // With limit 4, "abcdefg" becomes "abcd..."; a string of exactly 4 characters is returned
        // unchanged.
        return source.length() > limit ? source.substring(0, limit) + "..." : source;
    }
}
