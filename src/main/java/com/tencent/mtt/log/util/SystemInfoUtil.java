/*
 * Collects device and network facts as text lines: a banner line, then one key=value line each for
 * maker, model, Android release, SDK level, supported ABIs and two network checks from
 * NetworkUtils.
 */
package com.tencent.mtt.log.util;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SystemInfoUtil {

    /**
     * "key=value" lines about the device, for the device properties file.
     */
    public static List<String> getSystemInfo(Context context) {
        List<String> lines = new ArrayList<String>();
        lines.add("==================================================SystemInfo==================================================");
        lines.add("manufacturer=" + Build.MANUFACTURER);
        lines.add("model=" + Build.MODEL);
        lines.add("android_version=" + Build.VERSION.RELEASE);
        lines.add("sdk_int=" + Build.VERSION.SDK_INT);
        // The ABI array is printed in Arrays.toString form, for example abis=[arm64-v8a,
        // armeabi-v7a].
        lines.add("abis=" + Arrays.toString(Build.SUPPORTED_ABIS));
        lines.add("network_available=" + NetworkUtils.isNetworkAvailable(context));
        lines.add("wifi=" + NetworkUtils.isWifi(context));
        return lines;
    }
}
