/*
 * Provides prepare as an init hook; it returns at once and changes nothing.
 */
package com.tencent.mtt.log.util;

/**
 * Step run by SdkLauncher.coreInit before the storage check. This build has nothing to set up
 * there: the log folders are made on first use (LogFileManager.getLogHomeDir).
 */
public final class InitHelper {

    public static void prepare() {
    }
}
