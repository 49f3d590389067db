/*
 * Dispatches Runnables either to the main thread, through a Handler bound to the main Looper, or
 * to a shared pool of three background threads.
 */
package com.webank.normal.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtil {

    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * With only three threads, further tasks wait in the pool's queue until one is free.
     */
    private static ExecutorService executor = Executors.newFixedThreadPool(3);

    public static void runOnUiThread(Runnable task) {
        mainHandler.post(task);
    }

    public static void runInBackground(final Runnable task) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                task.run();
            }
        });
    }

}
