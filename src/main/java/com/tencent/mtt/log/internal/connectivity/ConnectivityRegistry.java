/*
 * Registers a receiver for the connectivity-change action on the SDK context from LogContext; its
 * onReceive passes every intent unchanged to the listener.
 */
package com.tencent.mtt.log.internal.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.tencent.mtt.log.internal.LogContext;
import com.tencent.mtt.log.internal.logging.Logger;

/**
 * Hands the system's connectivity broadcasts to a listener.
 */
public final class ConnectivityRegistry {

    /**
     * Each call adds another receiver and none is removed here, so calling twice delivers every
     * broadcast to the listener twice.
     */
    public static void register(final ConnectivityListener listener) {
        Context context = LogContext.getContext();
        // Without a context the call only logs and returns, and the listener is never called.
        if (context == null) {
            Logger.error("LOGSDK_ConnectivityRegistry", "register, context is null");
            return;
        }
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                listener.onConnectivityChanged(intent);
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
