/*
 * Measures elapsed wall-clock time per thread: start stores the current millis in a ThreadLocal,
 * and stop logs the time since then at debug level.
 */
package com.tencent.mtt.log.util;

import com.tencent.mtt.log.internal.logging.Logger;

/**
 * Logs how long has passed since start, at each stop.
 */
public final class TimingUtil {

    private static final ThreadLocal<Long> startTime = new ThreadLocal<Long>();

    public static void start() {
        startTime.set(System.currentTimeMillis());
    }

    public static void stop() {
        // Stop does not clear the start, so repeated stops all measure from one start; with no
        // start on this thread it logs nothing.
        Long start = startTime.get();
        if (start != null) {
            Logger.debug("LOGSDK_TimingUtil", "elapsed: " + (System.currentTimeMillis() - start) + " ms");
        }
    }
}
