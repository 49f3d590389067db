/*
 * Runs the SDK's startup work off the main thread and forwards identifiers to a registered
 * Callback. init() queues two SafeTask jobs. The first turns on debug mode when a marker file
 * exists, loads config and the app environment, then fetches the ids whose config flags are on and
 * dispatches "XID". The second runs RunTimeReporter. Both jobs read the shared ConfigManager
 * config, and the callback must be set before the first job reaches dispatchInfo, or the XID value
 * is dropped.
 */
package com.tencent.tgpa.simple.init;

import android.os.AsyncTask;

import com.tencent.tgpa.simple.Callback;
import com.tencent.tgpa.simple.config.ConfigLoader;
import com.tencent.tgpa.simple.config.ConfigManager;
import com.tencent.tgpa.simple.debug.DebugMode;
import com.tencent.tgpa.simple.gradish.GradishWrapper;
import com.tencent.tgpa.simple.oaid.OaidManager;
import com.tencent.tgpa.simple.utils.AppEnv;
import com.tencent.tgpa.simple.utils.FileUtils;
import com.tencent.tgpa.simple.utils.Logger;
import com.tencent.tgpa.simple.utils.PathUtils;

import java.io.File;

public class InitManager {
    /**
     * volatile makes the double-checked locking in getInstance sound, so no thread can see a
     * partly built instance.
     */
    private static volatile InitManager instance = null;
    // Callback
    private Callback callback;

    private InitManager() {

    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from creating two instances.
     */
    public static InitManager getInstance() {
        if (instance == null) {
            synchronized(InitManager.class) {
                if (instance == null) {
                    instance = new InitManager();
                }
            }
        }
        return instance;
    }

    public final void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Calls the callback on the calling thread, which from init() is an AsyncTask worker, not the
     * main thread; with no callback the value is lost and only a warning is logged.
     */
    public final void dispatchInfo(String type, String deviceId){
        if (null != callback) {
            callback.getInfo(type, deviceId);
        } else {
            Logger.warn("no callback, ple check!");
        }
    }

    /**
     * A unit of work run by SafeTask.
     */
    interface InitAction {
        void run();
    }

    /**
     * Runs an InitAction in the background and logs any exception it throws.
     */
    private static final class SafeTask extends AsyncTask<Void, Void, Void> {
        private String taskName;
        private InitAction action;

        SafeTask(String taskName, InitAction action) {
            this.taskName = taskName;
            this.action = action;
        }

        @Override
        protected final Void doInBackground(Void[] params) {
            try {
                if (null != action) {
                    action.run();
                }
            } catch (Throwable e) {
                e.printStackTrace();
                Logger.error(taskName + " code run exception.");
            }

            return null;
        }
    }

    public final void init() {
        // Taken before either task is queued, so the time RunTimeReporter logs includes any wait
        // before the tasks start.
        final long startTime = System.currentTimeMillis();
        /**
         * init task
         */
        new SafeTask("AsyncInit", new InitAction() {
            public void run() {
                // print debug log to vmpdebug.log
                if (Logger.isFileLogEnabled()) {
                    Logger.warn("debug log file exsits, print log to vmpdebug.log!");
                }
                // check is in debugreport mode.
                if (FileUtils.exists(PathUtils.getExternalFilesDirPath()
                        + File.separator + "vmpdebug")) {
                    Logger.debug("found debug file, use debug mode.", new Object[0]);
                    DebugMode.setEnabled(true);
                }

                // Config must be loaded before the flag checks below, which all read
                // ConfigManager's config after this call.
                new ConfigLoader().load();

                AppEnv.init();

                // check oaid enable
                if (ConfigManager.getInstance().config.oaidEnabled) {
                    OaidManager oaidManager = new OaidManager();
                    oaidManager.load();
                }

                // check xid enable
                if (ConfigManager.getInstance().config.xidEnabled) {
                    // load xid
                    String xid = GradishWrapper.getCommonUniqueID2WithoutFlag();
                    // A length of 64 is the only success test; an id of any other length is still
                    // fetched but not logged.
                    if (xid.length() == 64) {
                        Logger.info("get xid success, xid: " + xid);
                    }
                }
                // callback
                dispatchInfo("XID", GradishWrapper.getCommonUniqueID2WithoutFlag());

                // check uid enable
                if (ConfigManager.getInstance().config.uidEnabled) {
                    // load uid
                    String uid = GradishWrapper.getCommonUniqueIDWithoutFlag();
                    if (uid.length() == 64) {
                        Logger.info("get uid success.");
                    }
                }

                // check did enable
                if (ConfigManager.getInstance().config.debugIdEnabled) {
                    // load did
                    String did = GradishWrapper.getDebugID();
                    Logger.info("get debugid success. did: " + did);
                }
            }
        }).execute();

        /**
         * report run time to tgpa
         */
        new SafeTask("ReportUserInfo", new RunTimeReporter(startTime)).execute();
    }
}
