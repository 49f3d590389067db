/*
 * Public entry point that forwards a user action to LogSdk, whose logUserAction is
 * package-private.
 */
package com.tencent.mtt.log.api;

public final class LogReporter {

    public static void reportUserAction(String tag, String msg) {
        LogSdk.logUserAction(tag, msg);
    }
}
