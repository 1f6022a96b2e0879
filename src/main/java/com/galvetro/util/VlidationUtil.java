/*
 * Static checks on user input: each returns false for null or empty text, and otherwise reports
 * whether the whole string matches its precompiled pattern.
 */
package com.galvetro.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class VlidationUtil {

    /** 中国大陆手机号：1 开头，第二位 3-9，共 11 位 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 密码须同时包含字母和数字（长度由调用方另行检查） */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[\\x21-\\x7E]+$");

    public static boolean isMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile).matches();
    }

    /**
     * Accepts only printable ASCII without spaces and needs at least one digit and one letter, so
     * "abc123" passes while "abcdef" or "abc 123" fails.
     */
    public static boolean checkPassWord(String password) {
        return !TextUtils.isEmpty(password) && PASSWORD.matcher(password).matches();
    }
}
