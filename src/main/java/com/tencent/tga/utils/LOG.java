/*
 * Writes info and error lines to logcat; String.valueOf turns a null message into the text "null"
 * rather than passing null on.
 */
package com.tencent.tga.utils;

import android.util.Log;

/** Log of the TGA connection: hands on to android.util.Log. */
public final class LOG {
    private LOG() {}

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
