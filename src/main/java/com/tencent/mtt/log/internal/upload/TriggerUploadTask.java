/*
 * Packs every queued command not yet zipped, then asks the manager to pick one and start it. The
 * whole packing pass holds the commandList lock; prepareUpload runs after the lock is released and
 * takes it itself.
 */
package com.tencent.mtt.log.internal.upload;

import com.tencent.mtt.log.internal.logging.Logger;
import com.tencent.mtt.log.internal.filter.LogFileManager;
import com.tencent.mtt.log.internal.result.ErrorFormatter;

import java.io.File;
import java.util.Iterator;

final class TriggerUploadTask implements Runnable
{
    final UploadManager manager;

    TriggerUploadTask(UploadManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void run()
    {
        Logger.debug(UploadManager.TAG, "packLogsAndAttachments");
        // 将队列中的命令打包
        synchronized (manager.commandList) {
            for (Iterator iterator = manager.commandList.iterator(); iterator.hasNext(); ) {
                final QueuedCommand queuedCommand = (QueuedCommand) iterator.next();
                // A negative packedTime marks a command not yet packed; the stamp is persisted
                // before zipping so the saved list carries it too.
                if (queuedCommand.command.packedTime < 0) {
                    queuedCommand.command.packedTime = System.currentTimeMillis();
                    UploadManager.saveCommandList(manager.commandList);

                    try {
                        // 打包LOG文件
                        File logHomeDir = LogFileManager.getLogHomeDir();
                        queuedCommand.command.zipPath = LogFileManager.zipFilesForUpload(logHomeDir, queuedCommand.command);
                    } catch (Exception e) {
                        // Removing through the iterator keeps the loop valid; a failed zip
                        // finishes the command with status 3, which its callback receives as 1.
                        iterator.remove();
                        UploadManager.saveCommandList(manager.commandList);
                        UploadManager.finishCommand(queuedCommand, 3, ErrorFormatter.format(e));
                        LogFileManager.moveAttachmentsToDir(LogFileManager.getLogHomeDir(), queuedCommand.command);
                    }
                }
            }
        }

        // Null comes back while another upload is running, when no command fits the current
        // network, or when packing fails.
        QueuedCommand chosenUpload = manager.prepareUpload();
        if (chosenUpload != null) {
            manager.executeUpload(chosenUpload);
        }
    }
}
