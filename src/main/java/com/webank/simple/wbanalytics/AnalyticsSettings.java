/*
 * Process-wide volatile switches that AnalyticsService reads. Statistics start enabled, and the
 * grade compare type is null until it is set. The setters are public, while the getters stay
 * package-private.
 */
package com.webank.simple.wbanalytics;

/**
 * Switches of the stat service, one set per process.
 */
public final class AnalyticsSettings {
    private static volatile boolean statEnabled = true;
    private static volatile String gradeCompareType;

    private AnalyticsSettings() {
    }

    /** When off, tracked events are dropped. */
    public static void setStatEnabled(boolean enabled) {
        statEnabled = enabled;
    }

    static boolean isStatEnabled() {
        return statEnabled;
    }

    /** The comparison type the login chose, added to every event. */
    public static void setGradeCompareType(String type) {
        gradeCompareType = type;
    }

    static String getGradeCompareType() {
        return gradeCompareType;
    }
}
