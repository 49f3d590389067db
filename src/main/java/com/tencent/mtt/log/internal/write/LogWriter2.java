/*
 * Common contract for log writers: write a line, request a flush, and stop.
 */
package com.tencent.mtt.log.internal.write;

/**
 * log写入
 */
interface LogWriter2 {
    void write(int logLevel, String tag, String msg);
    void requestFlush();
    void stop();
}
