/*
 * Zips the log files chosen by a queued command, stores the archive size on that command, and
 * hands the archive to an HTTP upload task on the shared executor. The upload runs asynchronously.
 * An UploadCallback that holds this task and the archive receives the HTTP result, deletes the
 * archive, and passes the outcome on to this task's listener.
 */
package com.tencent.mtt.log.internal.upload;

import android.text.TextUtils;

import com.tencent.mtt.log.internal.LogConfig;
import com.tencent.mtt.log.internal.command.LogCommand;
import com.tencent.mtt.log.internal.logging.Logger;
import com.tencent.mtt.log.internal.filter.LogFileManager;
import com.tencent.mtt.log.internal.result.SuccessResult;
import com.tencent.mtt.log.internal.task.AbstractLogTask;
import com.tencent.mtt.log.internal.task.TaskCallback;
import com.tencent.mtt.log.internal.task.TaskExecutor;
import com.tencent.mtt.log.util.Preconditions;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

final class FileUploadTask extends AbstractLogTask {

    private final QueuedCommand command;

    FileUploadTask(QueuedCommand command, TaskCallback callback) {
        super(callback);
        this.command = Preconditions.checkNotNull(command);
    }

    @Override
    public final void perform() throws SuccessResult {
        // The size is written onto the shared LogCommand before the upload starts, so it matches
        // the archive actually sent.
        File file = LogFileManager.zipFilesForUpload(LogFileManager.getLogHomeDir(), this.command.command);
        this.command.command.fileSize = file.length();
        uploadFile(file, this.command.command);
    }

    private void uploadFile(File file, LogCommand cmd) throws SuccessResult {
        TaskCallback callback = new UploadCallback(this, file);

        Logger.info("LOGSDK_FileUploadTask", "uploadFile");

        // The filter tags are joined with ';', so ["net","ui"] becomes "net;ui" and null becomes
        // an empty string. HttpUploadTask sends every entry of this map as a request header.
        Map parameters = new HashMap<String, String>();
        parameters.put("guid", LogConfig.INSTANCE.getUserTag());
        parameters.put("project", LogConfig.INSTANCE.getPackageName());
        parameters.put("version", LogConfig.INSTANCE.getAppVersion());
        parameters.put("filter", cmd.filterTags == null ? "" : TextUtils.join(";", cmd.filterTags));
        parameters.put("filename", file.getName());

        HttpUploadTask uploadTask = new HttpUploadTask(LogConfig.serviceUrl("upload"), file, parameters, callback);
        // submit only queues the upload, so perform returns before any network work is done.
        TaskExecutor.INSTANCE.submit(uploadTask);
    }
}
