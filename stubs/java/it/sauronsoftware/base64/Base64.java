// Stand-in for javabase64 (it.sauronsoftware.base64): backed by java.util.Base64.
package it.sauronsoftware.base64;

public class Base64 {
    /** Decodes Base64 bytes; line breaks and other non-alphabet bytes are skipped. */
    public static byte[] decode(byte[] bytes) {
        return java.util.Base64.getMimeDecoder().decode(bytes);
    }
}
