/*
 * Formats the report map and logs it at info level together with the app id, adding a debug tag
 * while DebugMode is on; nothing leaves the device.
 */
package com.tencent.tgpa.simple.utils;

import com.tencent.tgpa.simple.debug.DebugMode;

import java.util.Map;

/**
 * There is no TGPA server to send to: a report is only logged, with the app id it would go under.
 */
public final class DataReporter {

    private DataReporter() {
    }

    public static void report(Map<String, String> data) {
        Logger.info("report (not sent, no server) appId %s%s: %s",
                AppEnv.getAppId(), DebugMode.isEnabled() ? " [debug]" : "", data);
    }
}
