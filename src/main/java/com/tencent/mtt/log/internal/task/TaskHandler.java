/*
 * Routes messages and delayed Runnables to a lazily started background HandlerThread whose Handler
 * uses the callback given at construction. Every send or post first resolves the target handler.
 * The worker handler is built on the first call, and if that fails the main-thread handler is used
 * for that call.
 */
package com.tencent.mtt.log.internal.task;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.tencent.mtt.log.internal.logging.Logger;
import com.tencent.mtt.log.internal.result.ErrorResult;

public final class TaskHandler
{

    public TaskHandler(String s, android.os.Handler.Callback callback)
    {
        mainHandler = new Handler(Looper.getMainLooper());
        name = s;
        this.callback = callback;
    }

    private synchronized void ensureHandler()
        throws ErrorResult
    {
        // Kept under the instance lock, so concurrent first calls create at most one thread and
        // one handler.
        if (handler == null)
        {
            if (handlerThread == null)
            {
                // Priority 19 is Android's lowest thread priority, and setPriority(1) also sets
                // the lowest Java priority.
                handlerThread = new HandlerThread(name, 19);
                handlerThread.setPriority(1);
                handlerThread.start();
            }
            // HandlerThread.getLooper blocks until the started thread has prepared its looper, and
            // returns null if the thread is not alive.
            Looper looper = handlerThread.getLooper();
            if (looper != null)
            {
                handler = new Handler(looper, callback);
                Logger.logInfo("LOGSDK_TaskHandler", (new StringBuilder("init, create new Handler: ")).append(name).toString());
            }
        }
        // Code 7002 tells getHandler to fall back. Because handler stays null, creation is tried
        // again on the next call.
        if (handler == null)
            throw new ErrorResult(7002, "INIT_ERROR_CREATE_HANDLER_FAILED");
    }

    // Falls back to the main thread handler when the worker handler cannot be created.
    private Handler getHandler()
    {
        if (handler == null)
        {
            try
            {
                ensureHandler();
            }
            catch (ErrorResult errorresult)
            {
                return mainHandler;
            }
        }
        return handler;
    }

    public final void sendTick()
    {
        Handler handler1 = getHandler();
        // Message what 100 with no payload is handled by the callback as a tick.
        handler1.sendMessage(handler1.obtainMessage(100, null));
    }

    public final void sendPayload(Object obj)
    {
        Handler handler1 = getHandler();
        // Message what 102 carries the given object for the callback to handle.
        handler1.sendMessage(handler1.obtainMessage(102, obj));
    }

    public final void postDelayedTask(Runnable runnable, long l)
    {
        // The delay is in milliseconds. If the fallback is in use, the Runnable runs on the main
        // thread.
        getHandler().postDelayed(runnable, l);
    }

    private final String name;
    private volatile HandlerThread handlerThread;
    private volatile Handler handler;
    private final Handler mainHandler;
    private final android.os.Handler.Callback callback;
}
