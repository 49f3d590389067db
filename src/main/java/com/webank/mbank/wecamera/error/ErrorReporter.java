/*
 * Static holder that cannot be instantiated and turns each CameraError into one error log line
 * prefixed with its type, handing the exception itself to the logger too.
 */
package com.webank.mbank.wecamera.error;

import com.webank.mbank.wecamera.log.WeCameraLog;

/**
 * Where camera failures go instead of being thrown: they are logged.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(CameraError error) {
        WeCameraLog.error("ErrorReporter", error, "type=" + error.getType() + ": " + error.getMessage());
    }
}
