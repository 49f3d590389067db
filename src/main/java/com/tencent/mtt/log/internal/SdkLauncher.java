/*
 * Starts the logging SDK in two phases. coreInit runs under a lock: it sets the context and
 * identity, then starts log writing only if the SD card is available. postInit is allowed only
 * after coreInit has succeeded; it reloads the business whitelist, restores unfinished uploads,
 * runs startup tasks, schedules PostInitTask and starts extensions. Each phase is tracked by an
 * atomic flag, and once a flag is set, repeat calls return early.
 */
package com.tencent.mtt.log.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mtt.log.ext.init.ExtInitializer;
import com.tencent.mtt.log.internal.filter.LogFileManager;
import com.tencent.mtt.log.internal.logging.Logger;
import com.tencent.mtt.log.internal.result.ErrorResult;
import com.tencent.mtt.log.internal.startup.StartupTasks;
import com.tencent.mtt.log.internal.upload.UploadManager;
import com.tencent.mtt.log.internal.write.LogWriterManager;
import com.tencent.mtt.log.util.FileUtils;
import com.tencent.mtt.log.util.InitHelper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class SdkLauncher {

    private static final Object lockObject = new int[0];
    private static final AtomicBoolean coreInited = new AtomicBoolean(false);
    private static final AtomicBoolean postInited = new AtomicBoolean(false);
    /**
     * Starts at 7000 and takes the code of the last ErrorResult thrown in coreInit, for example
     * 7001 for a null context or 7004 without an SD card.
     */
    private static final AtomicInteger initErrorCode = new AtomicInteger(7000);
    /**
     * Bound to the main looper, so PostInitTask runs on the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void coreInit(Context context, String pkgName, String versionName, String guid) {
        synchronized (lockObject) {
            Logger.info("LOGSDK_SdkLauncher", "coreInit +++++++, pkgName: "
                    + pkgName + ", version: " + versionName + ", guid: " + guid);

            try {
                if (coreInited.get()) {
                    Logger.warn("LOGSDK_SdkLauncher", "coreInit already success, return");
                } else {
                    // The context must be set first: the config setters fall back to a context
                    // lookup when given null, and initProcessTag reads the context back from
                    // LogContext.
                    LogContext.setContext(context);
                    LogConfig.INSTANCE.setPackageName(pkgName);
                    LogConfig.INSTANCE.setAppVersion(versionName);
                    LogConfig.INSTANCE.setGuid(guid);
                    InitHelper.prepare();
                    if (FileUtils.isSdCardAvailable()) {
                        LogFileManager.initProcessTag(LogContext.getContext());
                        LogWriterManager.startLog();
                        LogWriterManager.initXlogIfNeeded();
                        // The flag is set only after every step succeeds, so a failed call may be
                        // retried; the context and config set before the failure stay in place.
                        coreInited.set(true);
                    } else {
                        ErrorResult error = new ErrorResult(7004, "INIT_ERROR_NO_SDCARD");
                        throw error;
                    }
                }
            } catch (ErrorResult e) {
                // Only ErrorResult reaches this handler. Other exceptions leave the method, though
                // the lock is still released.
                initErrorCode.set(e.getCode());
                Logger.exception("LOGSDK_SdkLauncher", "coreInit failed ", e);
            }
            Logger.info("LOGSDK_SdkLauncher", "coreInit -------");
        }
    }

    public static void postInit() {
        Logger.info("LOGSDK_SdkLauncher", "postInit +++++++");
        if (!coreInited.get()) {
            Logger.error("LOGSDK_SdkLauncher", "coreInit failed, return");
            return;
        }
        if (postInited.get()) {
            Logger.warn("LOGSDK_SdkLauncher", "postInit already success, return");
            return;
        }
        LogWriterManager.INSTANCE.reloadBusinessWhiteList();
        // The flag is set before the remaining steps, so if one of them throws, later calls still
        // return early.
        postInited.set(true);

        UploadManager.INSTANCE.restoreUnfinishedUploads();

        StartupTasks.execute();

        mainHandler.postDelayed(new PostInitTask(), 5 * 1000);

        ExtInitializer.prepare();
        ExtInitializer.start();
        Logger.info("LOGSDK_SdkLauncher", "postInit -------");
    }


    public static boolean isFullyInited() {
        return coreInited.get() && postInited.get();
    }

    public static boolean isCoreInited() {
        return coreInited.get();
    }

}
