// Stand-in for the Turing camera-security SDK's metrics store (obfuscated names bu, as the WeBank
// code uses them): a(key, value) writes a number into the preferences e, named by the field a.
package com.tencent.turingcam;

import android.content.SharedPreferences;

public final class bu {
    /** Name of the preferences file that holds the metrics. */
    public static final String a = "turingcam_metrics";
    private static final bu INSTANCE = new bu();

    public SharedPreferences e;

    private bu() {
    }

    public static bu a() {
        return INSTANCE;
    }

    public void a(String key, long value) {
        if (e != null) {
            e.edit().putLong(key, value).apply();
        }
    }
}
