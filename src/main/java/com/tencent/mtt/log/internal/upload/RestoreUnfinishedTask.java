/*
 * Rebuilds the upload queue from the command list persisted in settings. It first tidies the log
 * directories, then, unless this is a sub-process without permission, parses each saved entry and
 * skips any that fail to parse. Expired commands get their log files moved into the command's
 * upload directory and are not requeued, while live ones are added to the manager's shared
 * commandList. The pruned list is saved back and an upload is triggered.
 */
package com.tencent.mtt.log.internal.upload;

import com.tencent.mtt.log.internal.logging.Logger;
import com.tencent.mtt.log.internal.filter.LogFileManager;
import com.tencent.mtt.log.internal.settings.LogSettings;
import com.tencent.mtt.log.util.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

final class RestoreUnfinishedTask implements Runnable
{
    final UploadManager manager;
    final boolean isMainProcess;

    RestoreUnfinishedTask(UploadManager manager, boolean isMainProcess)
    {
        this.manager = manager;
        this.isMainProcess = isMainProcess;
    }

    @Override
    public void run()
    {
        Logger.info(UploadManager.TAG, "restoreUnfinishedUploads +++");

        LogFileManager.deleteLegacyLogHomeDir();
        LogFileManager.handleLegacyLogDir();
        LogFileManager.removeLogsOutOfDate();

        // Sub-processes stop here unless the default logger enables restore there; the directory
        // cleanup above still runs in every process.
        if (!isMainProcess && !LogSettings.getDefaultLogger().isEnableRestoreUploadInSubProcess()) {
            Logger.warn(UploadManager.TAG, "restoreUnfinishedUploads, not allowed in sub process, ignore");
            Logger.info(UploadManager.TAG, "restoreUnfinishedUploads ---");
            return;
        }

        List commandSplits = new ArrayList();
        String savedUploadCommandList = LogSettings.getSavedUploadCommandList();
        if (null != savedUploadCommandList) {
            // The limit of 60 caps the result at 60 pieces; any text past the 59th separator stays
            // in the last piece.
            Collections.addAll(commandSplits, savedUploadCommandList.split("\\|", 60));
        }

        for (Object command : commandSplits) {
            QueuedCommand queuedCommand = QueuedCommandParser.parseQueuedCommand((String) command);
            if (null == queuedCommand) {
                continue;
            }

            GregorianCalendar calendar = new GregorianCalendar();
            calendar.setTime(queuedCommand.time);
            // Expiry is save time plus expireHours; e.g. a command saved at 08:00 with expireHours
            // 24 counts as expired after 08:00 the next day.
            calendar.add(Calendar.HOUR_OF_DAY, queuedCommand.command.expireHours);

            final boolean hasOutOfDate = calendar.getTime().before(new Date());
            if (hasOutOfDate) {
                Logger.info("LOGSDK_QueuedCommand", "command expired: searchTag: " + queuedCommand.command.searchTag);
            }

            if (hasOutOfDate) {
                File logHomeDir = LogFileManager.getLogHomeDir();
                if (null != logHomeDir) {
                    File uploadLogDir = LogFileManager.getUploadLogDir(queuedCommand.command, logHomeDir);
                    LogFileManager.moveLogFiles(logHomeDir, uploadLogDir);
                }

            } else {
                // Locked because handler and trigger tasks also change commandList from other
                // threads.
                synchronized (manager.commandList) {
                    CollectionUtils.addLimited(manager.commandList, queuedCommand);
                }
            }
        }

        synchronized (manager.commandList) {
            // Saving rewrites the stored string from the in-memory list, so expired and
            // unparseable entries disappear from storage.
            UploadManager.saveCommandList(manager.commandList);
            Logger.debug(UploadManager.TAG, "restoreUnfinishedUploads, command list size: " + manager.commandList.size());
        }
        manager.triggerUpload();

        Logger.info(UploadManager.TAG, "restoreUnfinishedUploads ---");
    }
}
