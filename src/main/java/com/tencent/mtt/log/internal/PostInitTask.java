/*
 * Loads the remote whitelist once postInit's five-second delay on the main thread ends.
 */
package com.tencent.mtt.log.internal;

import com.tencent.mtt.log.internal.write.LogWriterManager;

final class PostInitTask implements Runnable {
    @Override
    public final void run() {
        LogWriterManager.INSTANCE.loadRemoteWhiteList();
    }
}
