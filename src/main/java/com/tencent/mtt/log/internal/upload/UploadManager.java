/*
 * Runs a persistent, one-at-a-time upload queue of log commands. Commands enter through
 * enqueueCommand, which rate-limits by searchTag, adjusts the log level mask, inserts into
 * commandList and saves it. triggerUpload posts a TriggerUploadTask that zips pending commands and
 * then calls prepareUpload and executeUpload. The result comes back through UploadResultCallback
 * to the handler, and handleMessage then finishes, retries or drops the command, clears the
 * uploading flag and triggers the next one. Every change to commandList here is made under its
 * monitor and followed by saveCommandList.
 */
package com.tencent.mtt.log.internal.upload;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.mtt.log.api.UploadCallback;
import com.tencent.mtt.log.internal.LogConfig;
import com.tencent.mtt.log.internal.LogContext;
import com.tencent.mtt.log.internal.PluginManager;
import com.tencent.mtt.log.internal.SdkLauncher;
import com.tencent.mtt.log.internal.connectivity.ConnectivityListener;
import com.tencent.mtt.log.internal.connectivity.ConnectivityRegistry;
import com.tencent.mtt.log.internal.command.LogCommand;
import com.tencent.mtt.log.internal.logging.Logger;
import com.tencent.mtt.log.internal.filter.LogFileManager;
import com.tencent.mtt.log.internal.result.ErrorFormatter;
import com.tencent.mtt.log.internal.settings.LogSettings;
import com.tencent.mtt.log.internal.task.ResponseParser;
import com.tencent.mtt.log.internal.task.TaskHandler;
import com.tencent.mtt.log.internal.write.LogWriterManager;
import com.tencent.mtt.log.util.CollectionUtils;
import com.tencent.mtt.log.util.NetworkUtils;
import com.tencent.mtt.log.util.ProcessUtil;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public enum UploadManager implements Handler.Callback, ConnectivityListener
{
    INSTANCE;

    /**
     * Set only through setUploading; true from executeUpload until the upload's result is handled,
     * and prepareUpload refuses to pick a command while it is set.
     */
    private static final AtomicBoolean uploading = new AtomicBoolean(false);

    /**
     * Time of the last Wi-Fi change that triggered an upload, read and written by
     * ConnectivityChangeTask to space triggers 60 seconds apart.
     */
    static volatile long lastWifiTriggerTime = 0;

    /**
     * Maps searchTag to the millisecond time of its last accepted enqueue, for the 5000 ms rate
     * limit in enqueueCommand.
     */
    private static final Map uploadTimestamps = new ConcurrentHashMap();

    final TaskHandler handler = new TaskHandler("LogSDKHelper", this);
    /**
     * Queue of QueuedCommand items; guard with synchronized (commandList) and persist with
     * saveCommandList after each change.
     */
    final LinkedList commandList = new LinkedList();

    /**
     * Ends a command's life: reports to its UploadCallback with 2 for task status 2 or 6 and 1 for
     * anything else (a zip failure, status 3, reports 1), resends the caller's Message with the
     * raw status, then stores the parsed response code and message on the command. Callers remove
     * the command from commandList before calling this.
     */
    static void finishCommand(QueuedCommand qc, int taskStatus, String result)
    {
        Logger.error(TAG, "handleCommandLifeFinish +++, status: " + taskStatus + ", result: " + result + ", searchTag: " + qc.command.searchTag + ", commandId: " + qc.command.commandId);
        if (null != qc.request) {
            int realTaskStatus = (2 == taskStatus || 6 == taskStatus) ? 2 : 1;
            qc.request.onResult(realTaskStatus, result);
        }

        resendMessage(taskStatus, qc.message);
        qc.command.resultCode = ResponseParser.parseRspCode(result);
        qc.command.resultMessage = ResponseParser.parseRspMsg(result);
        Logger.error(TAG, "handleCommandLifeFinish ---");
    }

    private static void setUploading(boolean isUploading) {
        Logger.debug(TAG, "setIsUploading, " + isUploading);
        uploading.set(isUploading);
    }

    /**
     * Serializes the whole list into settings; callers here hold the commandList monitor. If
     * serializing runs out of memory the list itself is cleared and an empty string saved, so
     * every queued command is dropped.
     */
    static void saveCommandList(List commandList) {
        String strQueue;
        try {
            strQueue = QueuedCommandParser.toQueueString(commandList);
        } catch (OutOfMemoryError e) {
            commandList.clear();
            strQueue = "";
        }
        LogSettings.setSavedUploadCommandList(strQueue);
        Logger.debug(TAG, "saveCommandList, " + strQueue.length());
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns false for every message.
        switch (msg.what) {
            case MSG_TRIGGER_UPLOAD: {
                triggerUpload();
                break;
            }
            case MSG_HANDLE_UPLOAD_RESULT: {
                // The array matches what UploadResultCallback sends, {queued command, task,
                // status, result}; any other payload is ignored.
                if (msg.obj instanceof Object[] && ((Object[]) msg.obj).length == 4) {
                    Object[] args = (Object[]) msg.obj;
                    QueuedCommand qc = (QueuedCommand) args[0];
                    int taskStatus = (Integer) args[2];
                    String result = (String) args[3];
                    Logger.info(TAG, "handleUploadResultInternal +++, taskStatus: " + taskStatus + ", result: " + result + ", commandId: " + qc.command.commandId);
                    // Status 2 deletes the command's moved attachments and status 6 moves them
                    // with moveAttachmentsToDir; other statuses leave attachments to the branches
                    // below.
                    switch (taskStatus) {
                        case 2: {
                            LogFileManager.deleteMovedAttachments(LogFileManager.getLogHomeDir(), qc.command);
                            break;
                        }
                        case 6: {
                            LogFileManager.moveAttachmentsToDir(LogFileManager.getLogHomeDir(), qc.command);
                            break;
                        }
                        default: {
                            break;
                        }
                    }

                    LogWriterManager.setRunnableBusy(false);

                    // Statuses 2, 4 and 6 end the command at once. Any other status gets one
                    // retry: the first failure (retryCount 0) bumps the count and re-adds the
                    // command with addLimited, the second finishes it and moves its attachments.
                    if (2 == taskStatus || 4 == taskStatus || 6 == taskStatus) {
                        synchronized (commandList) {
                            // The size check skips removal and finishing when the queue has been
                            // emptied in the meantime.
                            if (commandList.size() > 0) {
                                commandList.remove(qc);
                                saveCommandList(commandList);
                                finishCommand(qc, taskStatus, result);
                            }
                        }
                    } else {
                        synchronized (commandList) {
                            if (commandList.size() > 0) {
                                if (qc.retryCount > 0) {
                                    commandList.remove(qc);
                                    saveCommandList(commandList);
                                    finishCommand(qc, taskStatus, result);
                                    LogFileManager.moveAttachmentsToDir(LogFileManager.getLogHomeDir(), qc.command);
                                } else {
                                    Logger.debug(TAG, "mRetryTimes: " + qc.retryCount);
                                    qc.retryCount++;
                                    commandList.remove(qc);
                                    CollectionUtils.addLimited(commandList, qc);
                                    saveCommandList(commandList);
                                }
                            }
                        }
                    }

                    // Clearing the flag before triggerUpload lets prepareUpload pick the next
                    // command.
                    setUploading(false);
                    // 继续上传下一个
                    triggerUpload();

                    Logger.info(TAG, "handleUploadResultInternal ---");
                }
                break;
            }
            default: {
                break;
            }
        }

        return false;
    }

    /**
     * Chooses the next command and makes sure it has a zip, returning null when nothing should be
     * uploaded now. On Wi-Fi it takes the head of the queue; otherwise it takes the first
     * crash_info command or, failing that, the last command of type 3, so all other commands wait
     * for Wi-Fi.
     */
    QueuedCommand prepareUpload() {
        Logger.info(TAG, "prepareUpload +++");
        if (uploading.get()) {
            Logger.debug(TAG, "existing upload not finished yet, return");
            return null;
        }

        final boolean isWifi = NetworkUtils.isWifi(LogContext.getContext());
        QueuedCommand chosenUpload = null;
        synchronized (commandList) {
            if (CollectionUtils.isEmptyCollection(commandList)) {
                chosenUpload = null;
            } else if (isWifi) {
                chosenUpload = (QueuedCommand) commandList.getFirst();
            } else {
                // Example without Wi-Fi: queue [type 3 A, type 3 B, crash_info C] picks C; [type 3
                // A, type 1 D, type 3 B] picks B because the loop keeps overwriting its choice.
                for (Object aCommandList : commandList) {
                    final QueuedCommand queuedCommand = (QueuedCommand) aCommandList;
                    if ("crash_info".equals(queuedCommand.command.searchTag)) {
                        chosenUpload = queuedCommand;
                        break;
                    }

                    if (queuedCommand.command.commandType == 3) {
                        chosenUpload = queuedCommand;
                    }
                }
            }
        }

        if (null == chosenUpload) {
            Logger.debug(TAG, "chosenUpload is null, return");
            setUploading(false);
            return null;
        }

        if (!NetworkUtils.isNetworkAvailable(LogContext.getContext())) {
            Logger.debug(TAG, "network is not ok, return");
            setUploading(false);
            return null;
        }

        // A command not yet zipped by TriggerUploadTask is zipped here; on failure it is removed,
        // finished with status 3, its attachments are moved and a tick is sent to the handler.
        if (chosenUpload.command.zipPath == null) {
            try {
                if (chosenUpload.command.packedTime < 0) {
                    chosenUpload.command.packedTime = System.currentTimeMillis();
                    synchronized (commandList) {
                        saveCommandList(commandList);
                    }
                }

                File logHomeDir = LogFileManager.getLogHomeDir();
                chosenUpload.command.zipPath = LogFileManager.zipFilesForUpload(logHomeDir, chosenUpload.command);
            } catch (Exception e) {
                synchronized (commandList) {
                    commandList.remove(chosenUpload);
                    saveCommandList(commandList);
                    finishCommand(chosenUpload, 3, ErrorFormatter.format(e));
                    LogFileManager.moveAttachmentsToDir(LogFileManager.getLogHomeDir(), chosenUpload.command);
                }
                setUploading(false);
                handler.sendTick();
                return null;
            }
        }
        Logger.info(TAG, "prepareUpload ---");
        return chosenUpload;
    }

    /**
     * Starts the upload of one command on the handler; the UploadResultCallback carries its status
     * back through the handler's sendPayload.
     */
    void executeUpload(QueuedCommand queuedCommand) {
        Logger.debug(TAG, "executeUpload, searchTag: " + queuedCommand.command.searchTag + ", commandId: " + queuedCommand.command.commandId + ", guid: " + LogConfig.INSTANCE.getGuid());
        // Set before posting, so a result handled on the handler thread clears it after this.
        setUploading(true);
        handler.postDelayedTask(new FileUploadTask(queuedCommand, new UploadResultCallback(this, queuedCommand)), 0);
    }

    /**
     * Sends a copy of the caller's Message to the same target with arg1 set to the status; does
     * nothing without a message or a target.
     */
    private static void resendMessage(int execStatus, Message message) {
        if (null == message || null == message.getTarget()) {
            return;
        }

        Message msgResend = new Message();
        msgResend.copyFrom(message);
        msgResend.arg1 = execStatus;
        msgResend.setTarget(message.getTarget());
        msgResend.sendToTarget();
    }

    /**
     * Except for crash_info commands and commands of type 10, clears every bit of logLevelMask
     * outside 0x5E while plugin 3 is in use.
     */
    private static void adjustLogLevelMask(LogCommand command) {
        boolean isCrash = TextUtils.equals("crash_info", command.searchTag);

        if (!isCrash && PluginManager.INSTANCE.isPluginInUse(3) && command.commandType != 10) {
            command.logLevelMask &= 0x5E;
        }

        Logger.debug(TAG, "modifyUploadLogLevelMask, " + command.logLevelMask);
    }

    /**
     * Rejects commands with an empty searchTag, and commands whose searchTag was accepted less
     * than 5000 ms earlier unless forceUpload is set; e.g. a tag accepted at 20000 ms is refused
     * at 23000 ms (gap 3000) and accepted at 25000 ms. The timestamp is recorded before the
     * command is queued.
     */
    void enqueueCommand(LogCommand command, boolean dueCrash, UploadCallback request, Message message, boolean triggerUploadImmediately) {
        Logger.info(TAG, "enqueueCommand, commandId: " + command.commandId + ", insertAtHead: " + dueCrash);

        final String searchTag = command.searchTag;
        if (TextUtils.isEmpty(searchTag)) {
            Logger.error(TAG, "enqueueCommand, searchTag is empty! ignore");
            return;
        }
        long last = System.currentTimeMillis();
        Long lastTs = (Long) uploadTimestamps.get(searchTag);

        Logger.debug(TAG, "enqueueCommand, upload from [" + searchTag + "] gap: " + (last - (null == lastTs ? 0L : lastTs)) + " ms");
        if (!command.forceUpload && lastTs != null && (last - lastTs) < 5000) {
            Logger.error(TAG, "enqueueCommand, upload from [" + searchTag + "] too frequently! ignore");
            return;
        }
        uploadTimestamps.put(searchTag, last);

        adjustLogLevelMask(command);

        QueuedCommand item = new QueuedCommand(command);
        item.request = request;
        item.message = message;

        synchronized (commandList) {
            // dueCrash puts the command at index 0, ahead of everything queued; otherwise -1 is
            // passed to addLimitedAt.
            int position = dueCrash ? 0 : -1;
            CollectionUtils.addLimitedAt(commandList, position, item);
            saveCommandList(commandList);
        }

        if (triggerUploadImmediately) {
            handler.sendTick();
        }
    }

    /**
     * Does nothing until the SDK is fully initialised or while the queue is empty; otherwise hands
     * packing and upload selection to a TriggerUploadTask through LogWriterManager.
     */
    void triggerUpload() {
        Logger.info(TAG, "triggerUploadInternal +++");

        if (!SdkLauncher.isFullyInited()) {
            Logger.error(TAG, "sdk init not success yet, triggerUploadInternal failed");
            return;
        }

        synchronized (commandList) {
            if (commandList.isEmpty()) {
                Logger.debug(TAG, "mCommandList is empty, return");
                return;
            }
        }

        LogWriterManager.postTask(new TriggerUploadTask(this));
        Logger.info(TAG, "triggerUploadInternal ---");

    }

    /**
     * Sub-processes run the restore 5000 ms later; the main process runs it with no delay.
     */
    public void restoreUnfinishedUploads() {
        boolean isMainProcess = ProcessUtil.isMainProcess(LogContext.getContext());
        long delay = 0;
        if (!isMainProcess) {
            Logger.warn(TAG, "not main process, delay perform restoreUnfinishedUploads");
            delay = 5000;
        }
        handler.postDelayedTask(new RestoreUnfinishedTask(this, isMainProcess), delay);
    }

    @Override
    public void onConnectivityChanged(Intent intent)
    {
        // Moves the connectivity intent onto the handler so the Wi-Fi check and trigger run there.
        handler.postDelayedTask(new ConnectivityChangeTask(this, intent), 0);
    }

    public void enqueueCommandAsync(LogCommand command, UploadCallback request, Message message, boolean triggerUploadImmediately)
    {
        Logger.info(TAG, "enqueueCommandAsync, uploadNow: " + triggerUploadImmediately);
        // Enqueues on the handler thread, not at the head of the queue.
        handler.postDelayedTask(new EnqueueCommandTask(this, command, request, message, triggerUploadImmediately), 0);
    }

    public void enqueueCommandSync(LogCommand command, UploadCallback request, boolean triggerUploadImmediately)
    {
        Logger.info(TAG, "enqueueCommandSync, uploadNow: " + triggerUploadImmediately);
        // Enqueues on the caller's thread at the head of the queue, with no Message to resend on
        // completion.
        enqueueCommand(command, true, request, null, triggerUploadImmediately);
    }

    /**
     * Posts the event lines straight to a MessageReportTask, bypassing commandList; an empty list,
     * an empty searchTag or no network drop the report.
     */
    public void reportEventLogs(List<String> eventLogs, String searchTag) {
        if (null == eventLogs || eventLogs.isEmpty()) {
            Logger.error(TAG, "reportEventLogs, nothing to report!");
            return;
        }

        if (TextUtils.isEmpty(searchTag)) {
            Logger.error(TAG, "reportEventLogs, searchTag cant be empty!");
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(LogContext.getContext())) {
            Logger.error(TAG, "reportEventLogs failed due to network not ok");
            return;
        }

        TaskHandler helperHandler = INSTANCE.handler;
        helperHandler.postDelayedTask(new MessageReportTask(searchTag, eventLogs), 0);
    }

    /**
     * Registers the single instance for connectivity changes, which then arrive in
     * onConnectivityChanged.
     */
    UploadManager()
    {
        ConnectivityRegistry.register(this);
    }

    static final String TAG = "LOGSDK_UploadManager";

    private static final int MSG_HANDLE_UPLOAD_RESULT = 102;
    private static final int MSG_TRIGGER_UPLOAD = 100;
}
