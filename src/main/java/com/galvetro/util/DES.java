package com.galvetro.util;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES 加密
 * Scheme: DES/CBC/PKCS5Padding, key = first 8 UTF-8 bytes of the key string (zero-padded if shorter),
 * IV = the same 8 bytes,
 * plaintext UTF-8, ciphertext Base64 (android.util.Base64.NO_WRAP, standard alphabet with padding).
 */
public class DES {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encryptDES(String text, String key) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(UTF8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("DES encrypt failed", e);
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] k = new byte[8];
        byte[] raw = key.getBytes(UTF8);
        System.arraycopy(raw, 0, k, 0, Math.min(8, raw.length));
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(k)), new IvParameterSpec(k));
        return cipher;
    }
}
