/*
 * Wraps each Task in a Runnable posted to a Handler bound to the main looper, so tasks posted from
 * any thread run later on the main thread.
 */
package com.webank.facelight.ui.widget;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the verification's screen updates on the main thread, in the order they are posted.
 */
public final class UiDispatcher {
    public interface Task {
        void run();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void post(final Task task) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                task.run();
            }
        });
    }
}
