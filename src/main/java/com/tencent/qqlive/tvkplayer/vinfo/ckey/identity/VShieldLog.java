/*
 * Writes formatted messages to the Android log under one tag, but only when the public static
 * debugEnabled flag is true; otherwise each call returns before any formatting.
 */
package com.tencent.qqlive.tvkplayer.vinfo.ckey.identity;

import android.util.Log;

/**
 * VShield Logging Helper
 */
public final class VShieldLog {

    public static boolean debugEnabled = false;

    private static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void logInfo(String format, Object... args) {
        if (!isDebugEnabled()) {
            return;
        }
        // Formatting runs only after the check, so a format string that doesn't match its
        // arguments throws only when logging is on.
        Log.i("vshield", String.format(format, args));
    }

    public static void logDebug(String format, Object... args) {
        if (!isDebugEnabled()) {
            return;
        }
        Log.d("vshield", String.format(format, args));
    }

    public static void logError(String format, Object... args) {
        if (!isDebugEnabled()) {
            return;
        }
        Log.e("vshield", String.format(format, args));
    }
}
