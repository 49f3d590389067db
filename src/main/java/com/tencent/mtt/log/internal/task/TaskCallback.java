/*
 * Callback through which a finished task reports itself, its state code and a message.
 */
package com.tencent.mtt.log.internal.task;

public interface TaskCallback
{

    public abstract void onTaskFinished(LogTask logtask, int i, String s);
}
