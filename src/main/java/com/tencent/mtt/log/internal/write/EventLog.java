/*
 * Abstract event with a type, an id and text to record.
 */
package com.tencent.mtt.log.internal.write;

abstract class EventLog implements LogTextProvider {
    /**
     * 获取事件类型
     */
    public abstract String getType();

    public abstract String getLogId();
}
