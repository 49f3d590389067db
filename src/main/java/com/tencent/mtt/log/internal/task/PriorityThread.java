/*
 * Worker thread that lowers its own Android scheduling priority before running its Runnable.
 */
package com.tencent.mtt.log.internal.task;

final class PriorityThread extends Thread
{

    PriorityThread(TaskExecutor.TaskThreadFactory taskthreadfactory, Runnable runnable, String s)
    {
        super(runnable, s);
        factory = taskthreadfactory;
    }

    @Override
    public final void run()
    {
        // Process.setThreadPriority applies to the calling thread, so it has to run here on the
        // new thread and not in the constructor.
        android.os.Process.setThreadPriority(19);
        super.run();
    }

    final TaskExecutor.TaskThreadFactory factory;
}
