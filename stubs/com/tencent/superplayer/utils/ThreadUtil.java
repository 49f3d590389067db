// Stand-in for the player SDK's ThreadUtil: runs work on the main thread.
package com.tencent.superplayer.utils;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtil {
    private ThreadUtil() {
    }

    /** Posts the runnable to the main looper, also when called on the main thread. */
    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
