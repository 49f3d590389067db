// Stand-in for the TPNS push SDK's XGPushConfig. There is no push service here: it records the
// settings it is given, for XGPushManager and for code that reads them back.
package com.tencent.android.tpush;

import android.content.Context;

public final class XGPushConfig {
    private static long accessId;
    private static String accessKey;
    private static boolean debug;
    private static boolean otherPush;

    private XGPushConfig() {
    }

    public static void setAccessId(Context context, long id) {
        accessId = id;
    }

    public static void setAccessKey(Context context, String key) {
        accessKey = key;
    }

    public static void enableDebug(Context context, boolean enabled) {
        debug = enabled;
    }

    /** Whether vendor push channels may carry this app's messages. */
    public static void enableOtherPush(Context context, boolean enabled) {
        otherPush = enabled;
    }

    public static long getAccessId() {
        return accessId;
    }

    public static String getAccessKey() {
        return accessKey;
    }

    public static boolean isDebugEnabled() {
        return debug;
    }

    public static boolean isOtherPushEnabled() {
        return otherPush;
    }
}
