/*
 * Base Runnable for log work, holding a state code that starts at 1 and a helper that reports a
 * finished task to an optional callback.
 */
package com.tencent.mtt.log.internal.task;

public abstract class LogTask
    implements Runnable
{

    public LogTask()
    {
        state = 1;
    }

    public static void notifyListener(TaskCallback taskcallback, LogTask logtask, int i, String s)
    {
        if (taskcallback == null)
            return;
        taskcallback.onTaskFinished(logtask, i, s);
    }

    /**
     * Declared volatile so that a state written on a pool thread is visible to threads that read
     * it later.
     */
    public volatile byte state;
}
