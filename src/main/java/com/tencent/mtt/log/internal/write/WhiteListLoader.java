/*
 * Runs on TaskExecutor after loadRemoteWhiteList. It reads items from the ListProvider returned by
 * LogConfig's getCallbackFactory, stores them as the tag filter whitelist in LogSettings and
 * applies them to the manager, so a later reloadBusinessWhiteList restores the same set. A null
 * provider or a null list leaves both unchanged.
 */
package com.tencent.mtt.log.internal.write;

import com.tencent.mtt.log.api.LogApi;
import com.tencent.mtt.log.internal.LogConfig;
import com.tencent.mtt.log.internal.logging.Logger;
import com.tencent.mtt.log.internal.settings.LogSettings;

import java.util.HashSet;
import java.util.List;

final class WhiteListLoader implements Runnable {
    private final static String TAG = "LOGSDK_LogWriterManager";

    final LogWriterManager manager;

    WhiteListLoader(LogWriterManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        final LogApi.ListProvider configProvider = LogConfig.INSTANCE.getCallbackFactory();
        if (configProvider != null) {
            final List<String> list = configProvider.getItems();
            // An empty list is still applied, which clears the manager's whitelist.
            if (list != null) {
                final HashSet<String> whiteList = new HashSet<String>(list);
                Logger.d(TAG, "loadRemoteBusinessWhiteList, IRemoteConfigProvider: whiteList: " + whiteList);
                LogSettings.setTagFilterWhiteList(whiteList);
                manager.setBusinessWhiteList(whiteList);
            } else {
                Logger.d(TAG, "loadRemoteBusinessWhiteList, IRemoteConfigProvider, whiteList is null");
            }
        } else {
            Logger.d(TAG, "loadRemoteBusinessWhiteList, configProvider is null");
        }
    }
}
