package com.tencent.mtt.log.api;

import com.tencent.mtt.log.LogEnvironment;

/**
 * 控制日志上传行为的配置
 */
public final class UploadConfig {
    /**
     * Shared instance. It has no setters, so every flag keeps its field default.
     */
    public static final UploadConfig INSTANCE = new UploadConfig();

    /**
     * 是否保留 已上传成功 的日志
     * 默认false
     */
    private boolean reserveUploadedLogs;

    /**
     * 是否允许在子进程中补传
     * 默认false
     */
    private boolean enableRestoreUploadInSubProcess;

    /**
     * 是否使用混合日志等级
     * 默认false
     */
    private boolean useMixedLogLevel;

    /**
     * 是否使用Xlog引擎，默认false
     */
    private boolean useXlogEngine;

    /**
     * 是否所有日志都交给 recorder 级别的 writer
     * 默认false
     */
    private boolean forceRecorderLevel;

    /**
     * 最大日志上传量
     */
    private long maxUploadSize = 2 * 1024 * 1024 * 1000L;

    /**
     * 是否保留 已上传成功 的日志
     * 默认false
     */
    public final boolean isReserveUploadedLogs() {
        return reserveUploadedLogs;
    }

    /**
     * 是否允许在子进程中补传
     * 默认false
     */
    public final boolean isEnableRestoreUploadInSubProcess() {
        return enableRestoreUploadInSubProcess;
    }

    /**
     * 是否使用混合日志等级
     * 默认false
     */
    public final boolean isUseMixedLogLevel() {
        return useMixedLogLevel;
    }

    /**
     * 是否使用Xlog引擎
     */
    public final boolean isXlogEngineActive() {
        // Both must hold: the flag alone cannot turn the engine on when LogEnvironment reports no
        // xlog support.
        return LogEnvironment.xlogSupported && useXlogEngine;
    }

    /**
     * 是否所有日志都交给 recorder 级别的 writer
     * 默认false
     */
    public final boolean isForceRecorderLevel() {
        return forceRecorderLevel;
    }

    /**
     * Always true: the logs live in the app's files dir (LogFileManager.getLogHomeDir), so they
     * are copied for an upload rather than moved.
     */
    public final boolean isInternalStorage() {
        return true;
    }

    /**
     * 最大日志上传量
     */
    public final long getMaxUploadSize() {
        return maxUploadSize;
    }

    @Override
    public final String toString() {
        return "reserveUploadedLogs: " + reserveUploadedLogs
                + ",\nenableRestoreUploadInSubProcess: " + enableRestoreUploadInSubProcess
                + ",\nuseMixedLogLevel: " + useMixedLogLevel
                + ",\nuseXlogEngine: " + useXlogEngine;
    }
}
