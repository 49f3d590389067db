/*
 * Passes an HTTP upload result back to the FileUploadTask that started it. When the upload ends,
 * in any state, it deletes the zip archive and forwards the state and message to that task's
 * listener.
 */
package com.tencent.mtt.log.internal.upload;

import com.tencent.mtt.log.internal.task.LogTask;
import com.tencent.mtt.log.internal.task.TaskCallback;

import java.io.File;

final class UploadCallback implements TaskCallback {

    final FileUploadTask task;
    final File file;

    UploadCallback(FileUploadTask task, File file) {
        this.task = task;
        this.file = file;
    }

    @Override
    public final void onTaskFinished(LogTask result, int resultCode, String resultMsg) {
        // The archive is deleted before the listener is told, and the result of delete is not
        // checked.
        this.file.delete();
        LogTask.notifyListener(this.task.listener, result, resultCode, resultMsg);
    }
}
