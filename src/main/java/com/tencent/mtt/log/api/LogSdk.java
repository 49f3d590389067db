/*
 * Static facade of the logging library. Initialization delegates to SdkLauncher. Log calls drop
 * empty input, optionally mirror to Logcat, and hand each message to LogWriterManager with a
 * business name and a level. Uploads become LogCommand objects queued on UploadManager. Push
 * commands arrive as strings, are parsed by CommandParser and are dispatched by command type to
 * upload, plugin, tag whitelist or file inspection handling. The only state held here is
 * debugEnabled, which controls Logcat mirroring but not file writing.
 */
package com.tencent.mtt.log.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mtt.log.internal.LogConfig;
import com.tencent.mtt.log.internal.PluginManager;
import com.tencent.mtt.log.internal.SdkLauncher;
import com.tencent.mtt.log.internal.command.CommandParser;
import com.tencent.mtt.log.internal.command.LogCommand;
import com.tencent.mtt.log.internal.logging.Logger;
import com.tencent.mtt.log.internal.filter.FileInspector;
import com.tencent.mtt.log.internal.settings.LogSettings;
import com.tencent.mtt.log.internal.upload.UploadManager;
import com.tencent.mtt.log.internal.write.LogWriterManager;
import com.tencent.mtt.log.util.CollectionUtils;
import com.tencent.mtt.log.util.StringUtil;

import java.util.HashSet;

/**
 * 对外接口
 */
public final class LogSdk {

    // business名中不允许出现的特殊字符
    private static final String[] ALLOWED_NAME_SYMBOLS = new String[]{
            " ", "\\", "/", "~", "!",
            "@", "#", "$", "%", "^",
            "&", "*", "(", ")", "-",
            "_", "=", "+", "|", "?",
            ".", ",", ":", ";", "'",
            "{", "}", "[", "]", "<", ">"
    };

    /**
     * Defaults to true. When false, log calls still reach LogWriterManager but skip
     * android.util.Log output, and logVerbose then does nothing at all.
     */
    private static boolean debugEnabled = true;

    /**
     * 启动检测
     */
    public static void checkFirstLaunch() {
        SdkLauncher.postInit();

        // 启动检测：首次安装
        if (LogSettings.isFirstInit()) {
            // markInitDone runs before the user action is logged, so a later call finds
            // isFirstInit false and the first-launch line is recorded once.
            LogSettings.markInitDone();
            LogSdk.logUserAction("StateChange", "[ID_INFO_0001] first launch");
        }
    }

    /**
     * 初始化
     */
    public static void initSdk(Context context, String appId, String qua, String guid) {
        SdkLauncher.coreInit(context, appId, qua, guid);
    }

    /**
     * 上传日志
     */
    public static void uploadLogs(LogUploadRequest request, UploadCallback callback) {
        // 普通上传日志，直接忽略，避免空日志上报
        if (request.request.uploadMode == 0
                && CollectionUtils.isEmptyCollection(request.attachments)) {
            // Reached when the LogCommand inside the request has upload mode 0 and there are no
            // attachments; the callback is not invoked on this early return.
            Logger.warn("LOGSDK_Logs", "all logs are filtered out and no attachments, nothing to upload");
            return;
        }

        // 发布上传命令
        LogCommand command = request.buildRequest();
        UploadManager.INSTANCE.enqueueCommandAsync(command, callback, null, true);
    }

    public static void setBusinessName(String businessTypeGUID) {
        LogConfig.INSTANCE.setGuid(businessTypeGUID);
    }

    /**
     * Send a verbose diary with the given tag and message
     * 仅在debug模式打印这种类型的日志
     */
    public static void logVerbose(String tag, String message) {
        // Verbose output goes only to Logcat and is never written to the log files; an empty tag
        // or message drops the call.
        if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(tag)) {
            if (debugEnabled) {
                Log.v(tag, message);
            }
        }
    }

    /**
     * 添加自定义日志TAG过滤
     *
     * @param business: 当前业务的通用名称
     * @param tagArray: tag列表
     */
    public static void addLogTagFilter(String business, String[] tagArray) {
        // Rejects an empty business, or one for which StringUtil.containsAny finds an entry of
        // ALLOWED_NAME_SYMBOLS. This case throws, while an empty tag array below is only logged.
        if (TextUtils.isEmpty(business) || StringUtil.containsAny(business, ALLOWED_NAME_SYMBOLS)) {
            throw new RuntimeException("addLogTagFilter: business 只能包含大小写字母以及数字!");
        }

        if (tagArray == null || tagArray.length == 0) {
            Logger.error("LOGSDK_Logs", "addLogTagFilter: tagArray 不能为空!");
            return;
        }

        LogWriterManager.INSTANCE.addBusinessTags(business, tagArray);
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    /**
     * Package-private path used by LogReporter and checkFirstLaunch. Unlike the other log methods,
     * it writes under the fixed business #USERACTION at level 6 rather than looking up the tag's
     * business.
     */
    static void logUserAction(String tag, String message) {
        if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(tag)) {
            if (debugEnabled) {
                Log.d(tag, message);
            }
            LogWriterManager.INSTANCE.log(5, "#USERACTION", 6, tag, message);
        }
    }

    /**
     * Send a debug diary with the given tag and message
     */
    public static void logDebug(String tag, String message) {
        if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(tag)) {
            if (debugEnabled) {
                Log.d(tag, message);
            }
            // The third argument is the level: 2 here, then 3, 4 and 5 for info, warn and error,
            // with user actions at 6. The business is looked up from the tag by LogWriterManager.
            LogWriterManager.INSTANCE.log(5, LogWriterManager.INSTANCE.getBusinessOfTag(tag),
                    2, tag, message);
        }
    }

    /**
     * Send a info diary with the given tag and message
     */
    public static void logInfo(String tag, String message) {
        if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(tag)) {
            if (debugEnabled) {
                Log.i(tag, message);
            }
            LogWriterManager.INSTANCE.log(5, LogWriterManager.INSTANCE.getBusinessOfTag(tag),
                    3, tag, message);
        }
    }

    /**
     * Send a warn diary with the given tag and message
     */
    public static void logWarn(String tag, String message) {
        if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(tag)) {
            if (debugEnabled) {
                Log.w(tag, message);
            }
            LogWriterManager.INSTANCE.log(5, LogWriterManager.INSTANCE.getBusinessOfTag(tag),
                    4, tag, message);
        }
    }

    /**
     * Send an error diary with the given tag and message
     */
    public static void logError(String tag, String message) {
        if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(tag)) {
            if (debugEnabled) {
                Log.e(tag, message);
            }
            LogWriterManager.INSTANCE.log(5, LogWriterManager.INSTANCE.getBusinessOfTag(tag),
                    5, tag, message);
        }
    }

    /**
     * Record an exception with the given tag
     */
    public static void logException(String tag, Throwable tr) {
        // Unlike the other log methods, the tag is not checked for emptiness; only a null
        // throwable is ignored.
        if (tr != null) {
            String msg = null;

            // A fresh Throwable's stack has logException itself at index 0, so index 1 is the
            // caller whose class and line number are recorded.
            StackTraceElement[] traceElements = new Throwable().getStackTrace();
            if (traceElements.length > 1) {
                StackTraceElement traceElement = traceElements[1];
                String className = traceElement.getClassName();
                int lineNum = traceElement.getLineNumber();
                msg = "class : " + className + "; line : " + lineNum;
            }

            if (msg != null) {
                Logger.error(tag, msg, tr);
            }

            String stackTrace;
            // A formatting failure falls back to a fixed placeholder, so the exception still gets
            // written.
            try {
                stackTrace = Log.getStackTraceString(tr);
            } catch (Throwable tr2) {
                Logger.error("LOGSDK_Logs", "e, getStackTraceString error: ", tr2);
                stackTrace = "unknown stack trace";
            }
            LogWriterManager.INSTANCE.log(5, LogWriterManager.INSTANCE.getBusinessOfTag(tag),
                    5, tag, msg + "\n" + stackTrace);
        }
    }

    /**
     * 处理日志推送命令
     *
     * @param commandStr 命令
     */
    public static void handlePushCommand(String commandStr) {
        Logger.info("LOGSDK_PushCommandHandler", "handlePushCommand, commandStr: " + commandStr);
        if (TextUtils.isEmpty(commandStr)) {
            Logger.error("LOGSDK_PushCommandHandler", "handlePushCommand, commandStr is empty, return");
            return;
        }

        // Exceptions from parsing or from any handler are caught and logged rather than thrown to
        // the caller.
        try {
            LogCommand command = CommandParser.parse(commandStr);
            // Types 3, 9, 12 and 13 are handled; any other type is silently ignored.
            switch (command.commandType) {
                case 3:
                    UploadManager.INSTANCE.enqueueCommandAsync(command, null, null, true);
                    break;
                case 9:
                    PluginManager.applyPluginActions(command);
                    break;
                // 设置TAG过滤白名单
                case 12:
                    HashSet whiteSet = null;
                    if (command == null || TextUtils.isEmpty(command.tagsText)) {
                        whiteSet = new HashSet();
                    } else {
                        whiteSet = new HashSet();
                        // tagsText is split on semicolons, so a value of a;b;a yields the set {a,
                        // b}.
                        String[] tagArray = command.tagsText.split(";");
                        if (tagArray != null && tagArray.length > 0) {
                            for (int i = 0; i < tagArray.length; i++) {
                                whiteSet.add(tagArray[i]);
                            }
                        }
                    }
                    // The whitelist is persisted through LogSettings and then applied to the
                    // running writer manager; an empty tagsText stores an empty set.
                    LogSettings.setTagFilterWhiteList(whiteSet);
                    LogWriterManager.INSTANCE.setBusinessWhiteList(whiteSet);
                    break;
                case 13:
                    FileInspector.INSTANCE.inspect(command);
                    break;
            }
        } catch (Exception ex) {
            Logger.error("LOGSDK_PushCommandHandler", ex);
        }
    }
}
