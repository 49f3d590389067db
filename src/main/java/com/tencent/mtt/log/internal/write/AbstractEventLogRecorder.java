/*
 * Batches event logs by type and hands them to a subclass from the thread of the given Looper.
 * onWrite can be called from any thread. It keeps the first event of each type in a shared map
 * under a lock and arms a 30-second timer once. Each timer message swaps the map out, turns its
 * events into text, calls flushEvents and rearms itself. A map that outgrows the batch size is
 * instead posted at once as its own flush message.
 */
package com.tencent.mtt.log.internal.write;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.mtt.log.internal.logging.Logger;
import com.tencent.mtt.log.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

abstract class AbstractEventLogRecorder implements Handler.Callback, LogListener {

    private static final int FLUSH_DELAY = 30000;
    /**
     * Checked before each insert, so a map already holding 21 types is posted on the next write
     * and a batch carries at most 21 events.
     */
    private static final int FLUSH_BATCH = 20;

    private static final String TAG = "LOGSDK_AbstractEventLogRecorder";

    private final Object lock = new Object();

    private final RecorderHandler handler;

    /**
     * Replaced under the lock rather than cleared, so a map handed to the handler is no longer
     * written to.
     */
    private volatile Map pendingEvents = new ConcurrentHashMap();
    /**
     * Set on the first write and never reset, because every FLUSH_DUE message reschedules the next
     * one itself.
     */
    private volatile boolean flushScheduled = false;


    AbstractEventLogRecorder(Looper looper) {
        handler = new RecorderHandler(looper, this);
    }

    @Override
    public final void onWrite(EventLog eventLog) {
        synchronized (lock) {
            if (pendingEvents.size() > FLUSH_BATCH) {
                Message msg = handler.obtainMessage(MessageType.FLUSH, pendingEvents);
                handler.sendMessage(msg);
                pendingEvents = new ConcurrentHashMap();
            }

            final String key = eventLog.getType();
            // Only the first event of a type is kept until the next flush; later events with the
            // same type are dropped.
            EventLog el = (EventLog) pendingEvents.get(key);
            if (el == null) {
                pendingEvents.put(key, eventLog);
            }

            if (!flushScheduled) {
                handler.scheduleFlush();
                flushScheduled = true;
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        Logger.debug(TAG, "handleMessage, msg: " + msg.what);

        switch (msg.what) {
            case MessageType.FLUSH_DUE: {
                // takePendingEvents returns null when nothing was pending, and formatEvents passes
                // that null through, so flushEvents can receive null here.
                List<String> logs = formatEvents(takePendingEvents());
                flushEvents(logs);

                // Rearming after every flush keeps timed flushes running every 30 seconds for as
                // long as the looper runs.
                handler.scheduleFlush();
                break;
            }

            case MessageType.FLUSH: {
                if (msg.obj instanceof Map) {
                    List<String> logs = formatEvents((Map) msg.obj);
                    flushEvents(logs);
                }

                break;
            }

            default: {
                Logger.warn(TAG, "handleMessage, unknown msg: " + msg.what);
                break;
            }
        }

        // Returning false lets Handler fall through to its own handleMessage, which
        // RecorderHandler leaves as the default.
        return false;
    }

    protected abstract void flushEvents(List<String> eventLogs);

    private Map takePendingEvents() {
        Logger.debug(TAG, "flushInternal");

        Map map = null;
        synchronized (lock) {
            if (pendingEvents.isEmpty()) {
                Logger.info(TAG, "flushInternal, no logs!");
                return map;
            }

            map = pendingEvents;

            pendingEvents = new ConcurrentHashMap();

        }

        return map;
    }

    private static List<String> formatEvents(Map eventsMap) {
        Logger.debug(TAG, "format");
        if (eventsMap == null) {
            Logger.debug(TAG, "format, no logs");
            return null;
        }

        final List<String> logs = new ArrayList<>();
        CollectionUtils.forEachEntry(eventsMap, new EventLogCollector(logs));

        return logs;
    }

    private static final class MessageType {
        private static final int FLUSH_DUE = 4000;
        private static final int FLUSH = FLUSH_DUE + 1;
    }

    static final class RecorderHandler extends Handler {

        RecorderHandler(Looper looper, Callback callback) {
            super(looper, callback);
        }

        /**
         * Keeps at most one pending FLUSH_DUE message, so repeated calls don't stack timers.
         */
        final void scheduleFlush() {
            if (!hasMessages(MessageType.FLUSH_DUE)) {
                sendEmptyMessageDelayed(MessageType.FLUSH_DUE, FLUSH_DELAY);
            } else {
                Logger.warn(TAG, "MyHandler, sendMessageDelayed, message already exist: " + MessageType.FLUSH_DUE);
            }
        }
    }
}
