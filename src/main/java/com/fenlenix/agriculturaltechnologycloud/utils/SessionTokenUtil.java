/*
 * Keeps a process-wide MD5 hex token of the session string. The token is set only when the update
 * comes from MainContentActivity and is cleared for any other context. finishIfNoSession closes
 * the given Activity while no token is held.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import android.app.Activity;
import android.content.Context;

import com.fenlenix.agriculturaltechnologycloud.main.MainContentActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

 public final class SessionTokenUtil {
     private static String sessionToken;

     public static void updateSessionToken(Context context, String session) {
         if (context instanceof MainContentActivity) {
             StringBuilder builder = new StringBuilder();
             try {
                 MessageDigest digest = MessageDigest.getInstance("MD5");
                 digest.update(session.getBytes());
                 byte[] array = digest.digest();
                 for (byte anArray : array) {
                     // OR-ing with 0x100 forces three hex digits, and substring(1) drops the
                     // leading 1; for example, byte 0x0a becomes "10a" and then "0a".
                     builder.append(Integer.toHexString((anArray & 0xFF) | 0x100).substring(1));
                 }
             } catch (NoSuchAlgorithmException e) {
                 e.printStackTrace();
             }
             sessionToken = builder.toString();
         } else {
             sessionToken = null;
         }
     }

     public static void finishIfNoSession(Context context) {
         // The context must be an Activity for the cast below.
         if (sessionToken == null)
             ((Activity)context).finish();
     }
 }
