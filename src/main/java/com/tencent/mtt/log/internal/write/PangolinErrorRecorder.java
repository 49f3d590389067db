/*
 * Recorder whose flushed batches of event text go to UploadManager as reports named
 * "PangolinErrorReport".
 */
package com.tencent.mtt.log.internal.write;

import android.os.Looper;

import com.tencent.mtt.log.internal.upload.UploadManager;

import java.util.List;

public final class PangolinErrorRecorder extends AbstractEventLogRecorder{

    PangolinErrorRecorder(Looper looper) {
        super(looper);
    }

    @Override
    protected final void flushEvents(List eventLogs) {
        UploadManager.INSTANCE.reportEventLogs(eventLogs, "PangolinErrorReport");
    }

}
