/*
 * Singleton executor for background log work. A thread pool is created lazily on the first
 * submission and reused after that. submit() passes LogTask instances to the pool and turns any
 * rejection into a SuccessResult with code 8009. execute() wraps a plain Runnable in a WrappedTask
 * and logs failures instead of throwing them.
 */
package com.tencent.mtt.log.internal.task;

import com.tencent.mtt.log.api.LogApi;
import com.tencent.mtt.log.internal.logging.Logger;
import com.tencent.mtt.log.internal.result.SuccessResult;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public enum TaskExecutor
    implements LogApi.Executor
{
    INSTANCE;

    static final class TaskThreadFactory
        implements ThreadFactory
    {

        @Override
        public final Thread newThread(Runnable runnable)
        {
            // Threads are named prefix-pool-thread-N, with N counting up from 1 for each factory.
            Thread thread = new PriorityThread(this, runnable, (new StringBuilder()).append(prefix).append("-pool-thread-").append(threadCount.getAndIncrement()).toString());
            if (thread.isDaemon())
                thread.setDaemon(false);
            return thread;
        }

        public String prefix;
        private final AtomicInteger threadCount = new AtomicInteger(1);

        TaskThreadFactory(String s)
        {
            prefix = null;
            prefix = s;
        }
    }

    private synchronized void createExecutor()
    {
        if (executor != null)
            return;
        try
        {
            // One core thread, a second thread only once the 100-slot queue is full, and idle
            // extra threads end after 120 seconds. When both threads are busy and the queue is
            // full, execute throws RejectedExecutionException.
            executor = new ThreadPoolExecutor(1, 2, 120L, TimeUnit.SECONDS, new ArrayBlockingQueue(100), new TaskThreadFactory("LogbgTask"));
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public final synchronized void submit(LogTask logtask)
        throws SuccessResult
    {
        if (logtask == null)
            return;
        // createExecutor is also synchronized on this instance, so the lock taken here is
        // reentered and only one pool is ever built. If building it failed, executor stays null
        // and the task is not run.
        if (executor == null)
            createExecutor();
        try
        {
            ThreadPoolExecutor threadpoolexecutor = executor;
            if (threadpoolexecutor != null)
                threadpoolexecutor.execute(logtask);
        }
        catch (Throwable throwable)
        {
            // Rejection and any other failure from execute become a SuccessResult carrying code
            // 8009 and the cause's message.
            throw new SuccessResult(8009, throwable.getMessage());
        }
    }

    @Override
    public final void execute(Runnable runnable)
    {
        if (runnable == null)
            return;
        try
        {
            // The wrapper has a null listener, so a failure inside the Runnable is not reported
            // back. Only submit failures reach the log.
            submit(new WrappedTask(this, runnable));
        }
        catch (SuccessResult successresult)
        {
            Logger.logError("LOGSDK_TaskExecutor", successresult);
        }
    }

    private ThreadPoolExecutor executor = null;
}
