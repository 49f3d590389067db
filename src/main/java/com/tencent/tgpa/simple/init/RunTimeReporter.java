/*
 * Reports an empty data map through DataReporter, then logs how many milliseconds have passed
 * since the startTime that InitManager.init() supplied. Nothing is done when reporting is disabled
 * in the config.
 */
package com.tencent.tgpa.simple.init;

import com.tencent.tgpa.simple.config.ConfigManager;
import com.tencent.tgpa.simple.utils.DataReporter;
import com.tencent.tgpa.simple.utils.Logger;

import java.util.HashMap;

/**
 * report init sdk run time
 */
final class RunTimeReporter implements InitManager.InitAction {
    final long startTime;

    RunTimeReporter(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        if (ConfigManager.getInstance().config.reportEnabled) {
            DataReporter.report(new HashMap<>());

            // For example, startTime 1000 and a current time of 1250 log a run time of 250.
            long runTime = System.currentTimeMillis() - startTime;
            Logger.info("tgpa async init run time: %d", runTime);
        }
    }
}
