/*
 * Logs each tracked event at debug level with the session id of the last StatConfig given to
 * startStatService and the grade compare type from AnalyticsSettings. The shown code sends nothing
 * over the network.
 */
package com.webank.simple.wbanalytics;

import android.content.Context;

import com.webank.normal.log.Logger;

import java.util.Properties;

/**
 * The SDK's event statistics: while statistics are enabled, each tracked event is written to the log
 * with the session of the started stat service.
 */
public final class AnalyticsService {
    private static volatile StatConfig config;

    private AnalyticsService() {
    }

    public static void startStatService(Context context, StatConfig statConfig) {
        config = statConfig;
    }

    public static void trackEvent(Context context, String event, String label, Properties properties) {
        if (!AnalyticsSettings.isStatEnabled()) {
            return;
        }
        // The volatile field is read once into a local; before any start, the session prints as
        // null.
        StatConfig current = config;
        Logger.debug("WBAnalytics", "event=" + event + "; label=" + label + "; properties=" + properties
                + "; session=" + (current == null ? null : current.sessionId)
                + "; gradeCompareType=" + AnalyticsSettings.getGradeCompareType());
    }
}
