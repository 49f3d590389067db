/*
 * Singleton that hands out one cached recorder per event type. Only types starting with
 * "ErrorLog_" get a PangolinErrorRecorder; other types yield null with an error log.
 */
package com.tencent.mtt.log.internal.write;

import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mtt.log.internal.logging.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

enum RecorderFactory {
    INSTANCE;

    private static final String TAG = "LOGSDK_RecorderFactory";

    private final Map recorders = new ConcurrentHashMap<>();

    final LogListener getRecorder(String type, Looper looper) {
        if (TextUtils.isEmpty(type)) {
            throw new IllegalArgumentException("event type cant be empty!!");
        }

        // A null looper returns null without throwing, unlike an empty type.
        if (looper == null) {
            Logger.error(TAG, "build, looper is null");
            return null;
        }

        // Locking the map makes lookup and insert one step, so two callers can't build two
        // recorders for one type; the looper only matters on first creation.
        synchronized (recorders) {
            LogListener r = (LogListener) recorders.get(type);
            if (r == null) {
                if (!TextUtils.isEmpty(type) && type.startsWith("ErrorLog_")) {
                    r = new PangolinErrorRecorder(looper);
                    recorders.put(type, r);
                } else {
                    Logger.error(TAG, "not implemented! " + type);
                }
            }

            return r;
        }

    }

}
