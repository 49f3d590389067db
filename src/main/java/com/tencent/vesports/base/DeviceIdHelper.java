/*
 * Computes a device identifier from the secure setting android_id and stores it in a public static
 * field, so later calls in the process return the stored value directly; the method is
 * synchronized so concurrent first calls do not compute it twice.
 */
package com.tencent.vesports.base;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.tencent.tpns.baseapi.base.util.Md5;

/**
 * Provides an MD5 hash of the device's ANDROID_ID, cached after the first call.
 */
public final class DeviceIdHelper {
    /**
     * An empty value means nothing has been computed yet, and a successful call always fills it.
     */
    public static String machineCode = "";
    private static String uuidTag = "UUID_TAG";

    public static synchronized String getMachineCode(Context context) {
        boolean isEmpty = TextUtils.isEmpty(machineCode);
        if (!isEmpty) {
            return machineCode;
        }
        try {
            StringBuilder printStringBuilder = new StringBuilder();
            // Appending a null String through StringBuilder yields "null", so a missing android_id
            // still hashes to a fixed value.
            printStringBuilder.append("");
            printStringBuilder.append(Settings.Secure.getString(context.getContentResolver(), "android_id"));
            String sb = printStringBuilder.toString();
            machineCode = Md5.md5(sb);
            return machineCode;
        } catch (Throwable th) {
            th.printStackTrace();
            // This fallback is not stored, so the next call tries again.
            return "MachineCodeIsNull";
        }
    }
}
