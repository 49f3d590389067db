/*
 * Pairs a required, never-replaced LogCommand with queue bookkeeping: a retry count, a queue time
 * that defaults to the creation time, and an optional message and caller callback.
 */
package com.tencent.mtt.log.internal.upload;

import android.os.Message;

import com.tencent.mtt.log.api.UploadCallback;
import com.tencent.mtt.log.internal.command.LogCommand;
import com.tencent.mtt.log.util.Preconditions;

import java.util.Date;

final class QueuedCommand {

    public int retryCount = 0;
    public Date time = new Date();
    public Message message;
    public UploadCallback request;
    public final LogCommand command;

    QueuedCommand(LogCommand cmd) {
        this.command = Preconditions.checkNotNull(cmd);
    }
}
