/*
 * Adapts a plain Runnable to AbstractLogTask so that TaskExecutor can queue it as a LogTask.
 */
package com.tencent.mtt.log.internal.task;

final class WrappedTask extends AbstractLogTask
{

    WrappedTask(TaskExecutor taskexecutor, Runnable runnable)
    {
        // No listener is passed, so completion and failure of the wrapped Runnable are not
        // reported.
        super(null);
        owner = taskexecutor;
        task = runnable;
    }

    @Override
    public final void perform()
    {
        task.run();
    }

    final TaskExecutor owner;
    final Runnable task;
}
