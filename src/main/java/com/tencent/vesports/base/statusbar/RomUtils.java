/*
 * Detects two vendor Android builds from system data: one through a system property read by
 * reflection, the other through a substring of Build.DISPLAY. Any reflection failure reads as an
 * empty property, so isMiui returns false instead of throwing.
 */
package com.tencent.vesports.base.statusbar;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Tells MIUI and Flyme apart from other Android builds.
 */
public final class RomUtils {
    private RomUtils() {
    }

    /**
     * MIUI sets ro.miui.ui.version.name.
     */
    public static boolean isMiui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    /**
     * Flyme names itself in the build display id.
     */
    public static boolean isFlyme() {
        // Case is ignored, so any capitalisation of the name in DISPLAY matches.
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    // android.os.SystemProperties is hidden, so it is read through reflection; failures give "".
    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            // get is a static method, so invoke takes null as its receiver.
            Object value = get.invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
