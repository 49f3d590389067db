/*
 * Turns the raw liveness pack into single-line Base64 text; a null pack becomes an empty string
 * instead of throwing.
 */
package com.webank.facelight.tools;

import android.util.Base64;

/**
 * Encodes the liveness data pack for the upload (Base64, one line).
 */
public final class PackEncoder {
    private PackEncoder() {
    }

    public static String encode(byte[] pack) {
        return pack == null ? "" : Base64.encodeToString(pack, Base64.NO_WRAP);
    }
}
