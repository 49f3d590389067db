/*
 * Reads the device's ANDROID_ID from secure settings through the given context's ContentResolver,
 * so callers never get null back.
 */
package com.tencent.tga.utils;

import android.content.Context;
import android.provider.Settings;

/** Device facts sent on the connection. */
public final class VersionUtil {
    private VersionUtil() {}

    /** The device's ANDROID_ID, or "" when it has none. */
    public static String getMachineCode(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
