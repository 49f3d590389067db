/*
 * Keeps one static flag that start sets and isStarted reads; nothing here clears it.
 */
package com.tencent.mtt.log.pangolin;

import android.content.Context;

import com.tencent.mtt.log.internal.logging.Logger;

/**
 * Remote command fetch. There is no command server, so start only records that it was started.
 */
public final class CmdFetchPlugin {

    /**
     * Declared volatile so that a start on one thread is seen by isStarted on another.
     */
    private static volatile boolean started;

    public static void start(Context context) {
        Logger.info("LOGSDK_CmdFetchPlugin", "start: " + context);
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }
}
