/*
 * Writes through an XlogBinding, an Xlog created with a file prefix derived from the writer's
 * config key. write splits the message into lines, cuts each to 2048 characters and logs it with a
 * process-wide sequence number, the pid, the caller's thread id and the main thread id. Flush
 * requests are posted to a FlushHandler on the writer looper, which flushes synchronously there.
 * Any throwable from writing or flushing sets the manager back to the Java writer type, which
 * evicts xlog writers from the cache. Nothing is written or flushed while the loader is not
 * initialised.
 */
package com.tencent.mtt.log.internal.write;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;

import com.tencent.mtt.log.internal.filter.LogFileManager;
import com.tencent.mtt.log.internal.logging.Logger;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 使用JNI库Xlog写入日志
 */
final class XlogWriter implements LogWriter2 {

    private static final String TAG = "LOGSDK_NativeWriter";

    private static final int MSG_FLUSH_XLOG = 2001;

    /**
     * Shared by all XlogWriter instances, so sequence numbers are unique across every xlog file in
     * the process.
     */
    private static final AtomicInteger sequence = new AtomicInteger(0);

    private final FlushHandler handler;

    private final XlogBinding xlog;

    @Override
    public void write(int priority, String tag, String msg) {
        final XlogSoLoader loader = XlogSoLoader.INSTANCE;
        if (!loader.getInitialized()) {
            return;
        }
        try {
            if (xlog.open()) {
                // A limit of 1000 yields at most 1000 pieces, with any text after the 999th
                // newline kept in the last piece. Empty pieces are skipped, and each piece is
                // trimmed after truncation.
                final String[] logs = msg.split("\n", 1000);
                for (String item : logs) {
                    if (TextUtils.isEmpty(item)) {
                        continue;
                    }

                    if (item.length() > 2048) {
                        item = item.substring(0, 2048);
                    }
                    final int seq = sequence.incrementAndGet();
                    xlog.log(priority, tag, seq, Process.myPid(), Thread.currentThread().getId(),
                            Looper.getMainLooper().getThread().getId(), item.trim());
                }
            }
        } catch (Throwable t) {
            // 出错时切换回java writer
            LogWriterManager.setWriterType(0);
            Logger.exception(TAG, "log", t);
        }
    }

    @Override
    public void requestFlush() {
        final Message msg = handler.obtainMessage(MSG_FLUSH_XLOG);
        handler.sendMessage(msg);
    }

    @Override
    public void stop() {

    }

    interface XlogBinding {
        boolean open();

        void log(int priority, String tag, int seq, int clientPid, long threadId, long mainThreadId, String msg);

        void flush(boolean sync);
    }

    /**
     * The version string "1.4" goes into the file prefix, and the handler is linked back to this
     * writer so its flush messages can reach xlog.
     */
    private XlogWriter(LogConfig config, FlushHandler handler) {
        final String prefix = LogFileManager.buildFileNamePrefix(config.key, "1.4").toString();
        xlog = new Xlog(prefix);
        this.handler = handler;
        handler.setOwner(this);
    }

    /**
     * Returns null when the looper is null or the loader is not initialised, so getWriter caches
     * nothing and retries on the next call.
     */
    static XlogWriter create(Looper looper, LogConfig config) {
        if (looper == null) {
            return null;
        }
        final XlogSoLoader loader = XlogSoLoader.INSTANCE;
        if (loader.getInitialized()) {
            final FlushHandler handler = new FlushHandler(looper);
            return new XlogWriter(config, handler);
        } else {
            Logger.e(TAG, "build, xlog so init not success");
        }
        return null;
    }

    /**
     * Ignores messages until setOwner has been called; the constructor sets the owner right after
     * building the handler.
     */
    private static final class FlushHandler extends Handler {

        private XlogWriter owner;

        FlushHandler(Looper looper) {
            super(looper);
        }

        void setOwner(XlogWriter owner) {
            this.owner = owner;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_FLUSH_XLOG && owner != null) {
                Logger.d(TAG, "flushInternal +++");
                final XlogSoLoader loader = XlogSoLoader.INSTANCE;
                if (loader.getInitialized()) {
                    try {
                        if (owner.xlog.open()) {
                            owner.xlog.flush(true);
                        }
                    } catch (Throwable t) {
                        LogWriterManager.setWriterType(0);
                        Logger.exception(TAG, "flushInternal", t);
                    }
                }
                Logger.d(TAG, "flushInternal ---");
            }
        }
    }
}
