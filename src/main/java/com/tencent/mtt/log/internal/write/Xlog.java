/*
 * Wraps a native logging library, where each Xlog object owns one native instance created under
 * its file-name prefix. open creates that instance lazily and once, recording success or failure
 * in mState. log and flush pass the stored pointer to native calls and do nothing while it is not
 * positive. close releases the instance and resets the state so open can run again. Most native
 * calls here are tried a second time after an UnsatisfiedLinkError.
 */
package com.tencent.mtt.log.internal.write;

import android.text.TextUtils;

import com.tencent.mtt.log.internal.logging.Logger;

/**
 * 对基础库的封装
 */
public class Xlog implements XlogWriter.XlogBinding {
    private static final String TAG = "LOGSDK_Xlog";

    /**
     * Levels passed to the native layer; LEVEL_ALL and LEVEL_VERBOSE share 0.
     */
    public static final int LEVEL_ALL = 0;
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;

    // 将调用方的日志级别转换为xlog的日志级别，未知级别按INFO处理
    private static int getLevel(int level) {
        // Example: caller level 3 has no case and maps to LEVEL_INFO (2), while 4 maps to
        // LEVEL_WARNING (3).
        switch (level) {
            case 1:
                return LEVEL_VERBOSE;
            case 2:
                return LEVEL_DEBUG;
            case 4:
                return LEVEL_WARNING;
            case 5:
                return LEVEL_ERROR;
        }

        return LEVEL_INFO;
    }

    //初始化flag
    private final static int OPEN_FAILED = -1;
    private final static int OPEN_SUCCESSED = 1;
    private final static int UNTOUCHED = 0;

    private final Object mXlogAppenderInitLock = new Object();

    /**
     * Goes from UNTOUCHED to OPEN_SUCCESSED or OPEN_FAILED in initXlogAppender, and back to
     * UNTOUCHED only in reset. It is volatile so open's unlocked fast path sees the result.
     */
    private volatile int mState = UNTOUCHED;

    private final String mLogFileNamePrefix;
    /**
     * -1 until open succeeds and again after close; log and flush treat any value <= 0 as no
     * instance.
     */
    private long mXlogInstancePtr = -1L;

    public Xlog(String namePrefix) {
        mLogFileNamePrefix = namePrefix;
    }

    /**************************************
     *       底层接口定义、调用
     ***************************************/

    public static native void init(String logPath, String namePrefix, String pubKey, long maxFileSizeInByte, boolean consoleOn);

    public static native long getXlogInstance(String namePrefix);

    public static native long newXlogInstance(String namePrefix);

    public static native void releaseXlogInstance(String namePrefix);

    public native void setMaxFileSize(long instancePtr, long maxFileSize);

    public native void appenderFlush(long instancePtr, boolean sync);

    public static native void logWrite2(long instancePtr, int level, String tag,
                                        int pid, int tid, long threadTimeSec, long threadTimeNSec,
                                        String log);

    /**************************************
     *      类内部接口定义、调用
     ***************************************/

    @Override
    public boolean open() {
        // Settled states are read without the lock. Only UNTOUCHED takes the lock and checks
        // again, so concurrent first calls create the native instance once.
        switch (mState) {
            case OPEN_SUCCESSED:
                return true;
            case OPEN_FAILED:
                // A failed open stays failed, and open returns false until close resets the state.
                return false;
            case UNTOUCHED:
                synchronized (mXlogAppenderInitLock) {
                    switch (mState) {
                        case OPEN_SUCCESSED:
                            return true;
                        case OPEN_FAILED:
                            return false;
                        case UNTOUCHED:
                            return initXlogAppender();
                        default:
                            return false;
                    }
                }
            default:
                return false;
        }
    }

    private boolean initXlogAppender() {
        try {
            mXlogInstancePtr = newXlogInstance(mLogFileNamePrefix);
            mState = OPEN_SUCCESSED;
        } catch (UnsatisfiedLinkError e) {
            Logger.logThrowable(TAG, "initXlogAppender", e);
            try {
                mXlogInstancePtr = newXlogInstance(mLogFileNamePrefix);
                mState = OPEN_SUCCESSED;
            } catch (UnsatisfiedLinkError ex) {
                mState = OPEN_FAILED;
                throw ex;
            }
        } catch (Throwable t) {
            // Any other error also leaves the state failed before propagating.
            mState = OPEN_FAILED;
            throw t;
        }
        return true;
    }

    @Override
    public void log(int level, String tag, int pid, int tid,
                    long threadTimeSec, long threadTimeNSec, String log) {
        if (mXlogInstancePtr <= 0) {
            Logger.error(TAG, "log, xlogger ptr is invalid: " + mXlogInstancePtr);
            return;
        }

        if (TextUtils.isEmpty(log)) {
            Logger.warn(TAG, "log, log body is empty!");
            return;
        }

        try {
            Xlog.logWrite2(mXlogInstancePtr, getLevel(level), tag, pid, tid, threadTimeSec, threadTimeNSec, log);
        } catch (UnsatisfiedLinkError e) {
            Logger.logThrowable(TAG, "log", e);

            Xlog.logWrite2(mXlogInstancePtr, getLevel(level), tag, pid, tid, threadTimeSec, threadTimeNSec, log);
        }
    }

    @Override
    public void flush(boolean sync) {
        if (mXlogInstancePtr <= 0) {
            Logger.error(TAG, "flush, xlogger ptr is invalid: " + mXlogInstancePtr);
            return;
        }
        try {
            appenderFlush(mXlogInstancePtr, sync);
        } catch (UnsatisfiedLinkError e) {
            Logger.logThrowable(TAG, "flush", e);

            try {
                appenderFlush(mXlogInstancePtr, sync);
            } catch (UnsatisfiedLinkError ex) {
                Logger.logThrowable(TAG, "flush, failed again, ignore. ", e);
            }
        }
    }

    public void close() {
        // Only a successful open created a native instance, so release happens only then. Any
        // error is printed and ignored so reset still runs.
        if (mState == OPEN_SUCCESSED) {
            try {
                Xlog.releaseXlogInstance(mLogFileNamePrefix);
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }

        reset();
    }

    private void reset() {
        mXlogInstancePtr = -1L;
        mState = UNTOUCHED;
    }

    /**
     * Static setup, separate from per-object open; retried once after an UnsatisfiedLinkError,
     * then the error propagates.
     */
    public static void tryInit(String logDir, String prefix, String pubKey, long maxSizeInByte, boolean debug) {
        try {
            Xlog.init(logDir, prefix, pubKey, maxSizeInByte, debug);
        } catch (UnsatisfiedLinkError e) {
            Logger.logThrowable(TAG, "tryInit, retry: ", e);
            Xlog.init(logDir, prefix, pubKey, maxSizeInByte, debug);
        }
    }

}
