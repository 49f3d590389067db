/*
 * Bridges a finished upload task back to the manager by packing the queued command, task, status
 * and result into the four-element array that handleMessage expects and sending it through the
 * manager's handler.
 */
package com.tencent.mtt.log.internal.upload;

import com.tencent.mtt.log.internal.task.LogTask;
import com.tencent.mtt.log.internal.task.TaskCallback;

final class UploadResultCallback implements TaskCallback
{
    final UploadManager manager;
    final QueuedCommand command;

    UploadResultCallback(UploadManager manager, QueuedCommand command)
    {
        this.manager = manager;
        this.command = command;
    }

    @Override
    public void onTaskFinished(LogTask task, int taskStatus, String result)
    {
        Object[] args = new Object[]{command, task, taskStatus, result};
        manager.handler.sendPayload(args);
    }
}
