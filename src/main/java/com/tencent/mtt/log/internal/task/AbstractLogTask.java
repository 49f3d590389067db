/*
 * Runs a subclass's perform() as a Runnable and records the outcome in the inherited state field.
 * Failures signalled by SuccessResult are reported to the listener given at construction.
 */
package com.tencent.mtt.log.internal.task;

import com.tencent.mtt.log.internal.result.SuccessResult;

public abstract class AbstractLogTask extends LogTask
{

    public AbstractLogTask(TaskCallback taskcallback)
    {
        listener = taskcallback;
    }

    public abstract void perform()
        throws SuccessResult;

    @Override
    public void run()
    {
        try
        {
            perform();
            // State 2 marks a normal finish. The listener is not called on this path.
            state = 2;
        }
        catch (SuccessResult successresult)
        {
            // State 3 marks a failure reported through SuccessResult. Other unchecked exceptions
            // are not caught here and leave state at 1.
            state = 3;
            LogTask.notifyListener(listener, this, state, successresult.getErrorMessage());
        }
    }

    public final TaskCallback listener;
}
