/*
 * Returns the lowercase 32-character hex MD5 of a string's bytes in the platform default charset,
 * or an empty string if hashing throws.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import java.security.MessageDigest;

public final class Md5Util {

    public static String md5(String str) {
        try {
            // 生成一个MD5加密计算摘要
            MessageDigest md = MessageDigest.getInstance("md5");
            // 计算md5函数
            md.update(str.getBytes());
            byte[] bytes = md.digest();
            StringBuffer sb = new StringBuffer();
            for (byte aByte : bytes) {
                int i = aByte & 0xff;
                // 将整数转化为16进制
                String hexString = Integer.toHexString(i);
                // A single-digit hex value gets a leading zero so each byte takes two characters;
                // for example, 0x0a gives "a", which is written as "0a".
                if (hexString.length() == 1) {
                    sb.append("0");
                }
                sb.append(hexString);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
