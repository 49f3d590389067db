/*
 * Handles one connectivity broadcast on the upload handler. When the action is a connectivity
 * change and the device is on Wi-Fi, it asks the manager to start uploading, but at most once per
 * 60 seconds, using the shared static lastWifiTriggerTime as the throttle.
 */
package com.tencent.mtt.log.internal.upload;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.tencent.mtt.log.internal.LogContext;
import com.tencent.mtt.log.internal.logging.Logger;
import com.tencent.mtt.log.util.NetworkUtils;

final class ConnectivityChangeTask implements Runnable
{
    final UploadManager manager;
    final Intent intent;

    ConnectivityChangeTask(UploadManager manager, Intent intent)
    {
        this.manager = manager;
        this.intent = intent;
    }

    @Override
    public void run()
    {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            if (NetworkUtils.isWifi(LogContext.getContext())) {
                long now = System.currentTimeMillis();
                // Example: a trigger at 100000 ms stores that time, so a Wi-Fi event at 130000 ms
                // (gap 30000) is ignored and one at 161000 ms fires.
                if ((now - UploadManager.lastWifiTriggerTime) > 60*1000) {
                    Logger.debug(UploadManager.TAG, "onReceive, wifi.");
                    UploadManager.lastWifiTriggerTime = now;
                    manager.triggerUpload();
                }
            } else {
                Logger.debug(UploadManager.TAG, "onReceive, None-wifi.");
            }
        }
    }
}
