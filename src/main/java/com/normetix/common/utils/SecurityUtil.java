/*
 * Signs text with HMAC-SHA1 for requests, and encrypts or decrypts cached strings with AES-CBC.
 * The AES key is the first 16 bytes of the SHA-256 digest of a fixed seed, so every call on every
 * install derives the same 128-bit key. encryptData puts a fresh random 16-byte IV in front of the
 * cipher text and Base64-encodes the result, and decryptData splits that layout apart again. A
 * crypto failure while signing or encrypting becomes IllegalStateException, while decryption
 * returns null for malformed or unreadable input.
 */
package com.normetix.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request signing (HMAC-SHA1) and the local encryption of cached user data (AES-CBC).
 */
public class SecurityUtil {
    private static final String CACHE_KEY_SEED = "normetix.user.cache.v1";

    /**
     * Base64 of HMAC-SHA1(key, text).
     */
    public static String doSHAR1(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] sign = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(sign, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Checked crypto exceptions are turned into an unchecked one, so callers need no try
            // block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Base64 of a random IV followed by the AES-CBC cipher text.
     */
    public static String encryptData(String plainText) {
        if (plainText == null) {
            return null;
        }
        try {
            byte[] iv = new byte[16];
            // A new IV on each call makes two encryptions of the same text differ. CBC needs the
            // IV to be unpredictable, not secret, so it is stored in the clear.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, cacheKey(), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            // Bytes 0 to 15 hold the IV and the rest holds the cipher text. A 5-byte text pads to
            // one 16-byte block, giving 32 bytes before Base64.
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The plain text, or null when the data is not something encryptData produced.
     */
    public static String decryptData(String encryptedText) {
        if (encryptedText == null) {
            return null;
        }
        try {
            byte[] data = Base64.decode(encryptedText, Base64.NO_WRAP);
            // 16 bytes or fewer means there is no cipher text after the IV; the shortest valid
            // input is 32 bytes.
            if (data.length <= 16) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, cacheKey(), new IvParameterSpec(data, 0, 16));
            byte[] plain = cipher.doFinal(data, 16, data.length - 16);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private static SecretKeySpec cacheKey() throws GeneralSecurityException {
        // The key is derived again on each call; cutting the 32-byte digest down to 16 bytes
        // selects AES-128.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(CACHE_KEY_SEED.getBytes(StandardCharsets.UTF_8));
        byte[] key = new byte[16];
        System.arraycopy(digest, 0, key, 0, key.length);
        return new SecretKeySpec(key, "AES");
    }
}
