/*
 * Consumes map entries whose values are EventLogs and appends each event's text to a caller-owned
 * list. Null events and empty text are logged and skipped.
 */
package com.tencent.mtt.log.internal.write;

import android.text.TextUtils;

import com.tencent.mtt.log.internal.logging.Logger;
import com.tencent.mtt.log.util.CollectionUtils;

import java.util.List;
import java.util.Map;

final class EventLogCollector implements CollectionUtils.EntryConsumer {
    /**
     * Same tag as AbstractEventLogRecorder, so these messages read as part of its formatting step.
     */
    private static final String TAG = "LOGSDK_AbstractEventLogRecorder";

    final List logs;

    EventLogCollector(List logs) {
        this.logs = logs;
    }

    @Override
    public final void accept(Map.Entry log) {
        EventLog eventLog = (EventLog) log.getValue();
        if (eventLog == null) {
            Logger.error(TAG, "format, eventLog is null");
        } else {
            String logStr = eventLog.getText();
            if (TextUtils.isEmpty(logStr)) {
                Logger.error(TAG, "format, logStr is empty, type: " + eventLog.getType());
            } else {
                logs.add(logStr);
            }
        }
    }
}
