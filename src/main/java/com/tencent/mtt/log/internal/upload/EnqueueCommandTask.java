/*
 * Carries the arguments of an asynchronous enqueue request onto the upload handler and replays
 * them there as a normal enqueue.
 */
package com.tencent.mtt.log.internal.upload;

import android.os.Message;

import com.tencent.mtt.log.api.UploadCallback;
import com.tencent.mtt.log.internal.command.LogCommand;

final class EnqueueCommandTask implements Runnable
{
    final UploadManager manager;
    final LogCommand command;
    final UploadCallback callback;
    final Message message;
    final boolean uploadNow;

    EnqueueCommandTask(UploadManager manager, LogCommand command, UploadCallback callback, Message message, boolean uploadNow)
    {
        this.manager = manager;
        this.command = command;
        this.callback = callback;
        this.message = message;
        this.uploadNow = uploadNow;
    }

    @Override
    public void run()
    {
        // dueCrash is passed as false, so commands arriving this way are not put at the head of
        // the queue, unlike the synchronous path.
        manager.enqueueCommand(command, false, callback, message, uploadNow);
    }
}
