package com.brarerio.vgmap.utils;

/**
 * Base64编解码（标准字母表，不换行）
 */
public final class Base64 {

    private Base64() {
    }

    /**
     * NO_WRAP keeps the output on one line with no trailing newline; null input gives null.
     */
    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    /**
     * Line breaks and other whitespace in the input are ignored; invalid input gives null.
     */
    public static byte[] decode(String str) {
        if (str == null) {
            return null;
        }
        try {
            return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
