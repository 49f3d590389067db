/*
 * Loads the native xlog libraries and initialises Xlog once, under a double-checked lock, then
 * switches the manager to the xlog writer. triggerFlushCachedLogs runs only after a successful
 * load and scans the cache directory for ".mmap3" files belonging to this process and identifier.
 * For each match it creates the writer for that level and business through logTest and writes a
 * marker line. loaded gates both methods and every XlogWriter, and flushed keeps the scan to one
 * completed pass.
 */
package com.tencent.mtt.log.internal.write;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mtt.log.internal.LogContext;
import com.tencent.mtt.log.internal.filter.LogFileManager;
import com.tencent.mtt.log.internal.logging.Logger;

import java.io.File;

enum XlogSoLoader {
    INSTANCE;

    private final static String TAG = "LOGSDK_XlogSoLoader";

    /**
     * Passed as the key argument to Xlog.tryInit.
     */
    private static final String LOG_PUB_KEY =
            "6d58a089a202c3126ed166fb01acab2beaedb2abca952d9b52074d4ad48ffe3fc3c51d629e32ec8f6974dc34ad2b174eeee525604a975711f61a9c26525bd0c0";

    /**
     * Used only as a monitor for loadSo.
     */
    private final Object loadLock = new int[0];
    /**
     * Set true only after tryInit returns; volatile so the unlocked first check in loadSo sees it.
     */
    private volatile boolean loaded = false;
    private volatile boolean flushed = false;

    final void triggerFlushCachedLogs() {
        if (!loaded) {
            Logger.w(TAG, "triggerFlushCachedLogs, init not success!");
            return;
        }

        if (flushed) {
            Logger.w(TAG, "triggerFlushCachedLogs, already flushed");
            return;
        }

        try {
            Logger.i(TAG,"triggerFlushCachedLogsInternal +++");

            final String cacheLogDir = getCacheLogDir();
            // The directory is computed the same way loadSo passed it to tryInit.
            if (TextUtils.isEmpty(cacheLogDir)) {
                Logger.e(TAG, "triggerFlushCachedLogsInternal ---, cacheLogDir is empty, nothing to do");
            } else {
                final File dir = new File(cacheLogDir);

                if (dir.exists()) {
                    final File[] mmaps = dir.listFiles(new MmapFileFilter(dir));

                    if (mmaps == null) {
                        Logger.w(TAG, "triggerFlushCachedLogsInternal ---, no cached log file found in " + cacheLogDir);
                    } else {
                        int limit = 0;
                        String fileName, businessTag, levelName, processTag, myProcessTag, identifier, myIdentifier;
                        int level;
                        // Name segments used here are 0 process tag, 1 identifier, 2 level name
                        // and 3 business. A file is skipped when its level does not parse to 1 to
                        // 7, when its process tag or identifier is empty or differs from this
                        // process, or when its business is empty or contains "_".
                        for (final File mmap : mmaps) {
                            fileName = mmap.getName().replace(".mmap3", "");
                            businessTag = LogFileManager.getLogNameSegment3(fileName);
                            levelName = LogFileManager.getLogNameSegment2(fileName);

                            // 判断该Xlog是否属于本进程
                            processTag = LogFileManager.getLogNameSegment0(fileName);
                            myProcessTag = LogFileManager.getProcessTag();

                            // 判断该Xlog的标识是否与当前一致
                            identifier = LogFileManager.getLogNameSegment1(fileName);
                            myIdentifier = LogFileManager.getSanitizedIdentifier();

                            level = LogWriterManager.parseLevel(levelName);
                            if ((level <= 0 || level > 7) || TextUtils.isEmpty(processTag) || !TextUtils.equals(myProcessTag, processTag)
                                    || TextUtils.isEmpty(identifier) || !TextUtils.equals(myIdentifier, identifier)
                                    || TextUtils.isEmpty(businessTag) || businessTag.contains("_")) {
                                continue;
                            }
                            final LogWriterManager manager = LogWriterManager.INSTANCE;
                            // tagFlag 5 combines the level name and the business, so level name
                            // "error" with business "pay" creates or reuses the writer keyed
                            // "error_pay" and writes a marker into it.
                            manager.logTest(5, businessTag, level, "LOGSDK_TIPS", ">>> TRIGGER_FLUSH_XLOG >>>");

                            // The check runs after the marker is written, with limit starting at
                            // 0, so the loop breaks on the 102nd matching file and at most 102
                            // markers are written.
                            if (limit++ > 100) {
                                Logger.e(TAG, "triggerFlushCachedLogsInternal, too many cache file: " + mmaps.length);
                                break;
                            }
                        }

                        Logger.i(TAG, "triggerFlushCachedLogsInternal ---");
                    }
                } else {
                    Logger.e(TAG, "triggerFlushCachedLogsInternal ---, cacheLogDir not exist: " + cacheLogDir);
                }
            }
            // Set even when the directory is missing or holds no match, so the scan does not
            // repeat; a throwable leaves it false for a retry.
            flushed = true;
        } catch (Throwable t) {
            Logger.exception(TAG, "triggerFlushCachedLogs", t);
        }
    }

    // 加载Xlog的so库并初始化
    final int loadSo(final File xlogSoDirFile) {
        if (!loaded) {
            synchronized (loadLock) {
                if (!loaded) {
                    try {
                        // 优先从xlogSoDirFile加载
                        if (xlogSoDirFile != null && xlogSoDirFile.exists()) {
                            Logger.d(TAG, "loadSo, xlogSoDirFile is valid use System.load");
                            System.load(xlogSoDirFile.getAbsolutePath() + File.separator + "libc++_shared.so");
                            System.load(xlogSoDirFile.getAbsolutePath() + File.separator + "libmarsxlog.so");
                        } else {
                            Logger.d(TAG, "loadSo, xlogSoDirFile is invalid, use System.loadLibrary");
                            System.loadLibrary("c++_shared");
                            System.loadLibrary("marsxlog");
                        }
                    } catch (Throwable e) {
                        loaded = false;
                        Logger.exception(TAG, "loadSo, failed!", e);
                        return 1;
                    }

                    try {
                        final File logHomeDirFile = LogFileManager.getLogHomeDir();
                        // Returns 101 when the log home directory is null or missing, and 102 when
                        // the cache directory cannot be derived.
                        if (logHomeDirFile == null || !logHomeDirFile.exists()) {
                            return 101;
                        }
                        final String logHomeDir = logHomeDirFile.getAbsolutePath();

                        final String cacheLogDir = getCacheLogDir();
                        if (TextUtils.isEmpty(cacheLogDir)) {
                            return 102;
                        }
                        Xlog.tryInit(cacheLogDir,
                                logHomeDir,
                                LOG_PUB_KEY,
                                432000L,
                                false);

                        // loaded is set before setWriterType and logTest so XlogWriter.create sees
                        // the loader initialised. The test write (tagFlag 5, level 3, business
                        // "#ALLTOGETHER") creates the writer keyed "info_#ALLTOGETHER".
                        loaded = true;
                        LogWriterManager.setWriterType(1);
                        final LogWriterManager manager = LogWriterManager.INSTANCE;
                        manager.logTest(5, "#ALLTOGETHER", 3, "LOGSDK_TIPS", ">>> TEST_XLOG_WRITER >>>");
                        Logger.d(TAG, "loadSo, success!");
                        return 0;
                    } catch (Throwable t) {
                        loaded = false;
                        Logger.exception(TAG, "loadSo, failed!", t);
                        return 2;
                    }
                } else {
                    Logger.d(TAG, "loadSo, double check 2: already initialized");
                    return 3;
                }
            }
        }
        // Fast path without the lock; 3 is also returned when a concurrent caller finished loading
        // first.
        Logger.d(TAG, "loadSo, double check 1: already initialized");
        return 3;
    }

    /**
     * Resolves to <filesDir>/pangolin/xlog, or null when the context has no files directory.
     */
    private static String getCacheLogDir() {
        final Context context = LogContext.getContext();

        final File filesDir = context.getFilesDir();

        if (filesDir == null) {
            return null;
        }
        return filesDir.getAbsolutePath() + File.separator + "pangolin" + File.separator + "xlog";
    }

    final boolean getInitialized() {
        return loaded;
    }
}
