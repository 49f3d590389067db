/*
 * Encodes bytes as Base64 through the platform encoder with NO_WRAP, so the result holds no line
 * breaks.
 */
package com.tencent.tga.net.mina.util;

/** Base64 in one line, no wrapping: hands on to android.util.Base64. */
public final class Base64 {
    private Base64() {}

    public static byte[] encodeBase64(byte[] data) {
        return android.util.Base64.encode(data, android.util.Base64.NO_WRAP);
    }
}
