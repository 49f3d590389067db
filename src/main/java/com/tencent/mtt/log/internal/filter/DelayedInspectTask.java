/*
 * Holds an inspection request that arrived before SDK init finished; when the main-thread handler
 * runs it, it re-checks init and forwards the stored files, command and tag to the background
 * inspection path.
 */
package com.tencent.mtt.log.internal.filter;

import com.tencent.mtt.log.internal.SdkLauncher;
import com.tencent.mtt.log.internal.command.LogCommand;

import java.util.List;

final class DelayedInspectTask implements Runnable {
    final FileInspector inspector;
    final LogCommand command;
    final List files;
    final String searchTag;

    DelayedInspectTask(FileInspector inspector, List files, LogCommand command, String searchTag) {
        this.inspector = inspector;
        this.files = files;
        this.command = command;
        this.searchTag = searchTag;
    }

    @Override
    public final void run() {
        // There is only one retry: if init is still unfinished, the request is dropped without
        // rescheduling.
        if (SdkLauncher.isFullyInited()) {
            FileInspector.submitInspection(this.files, this.command, this.searchTag);
        }
    }
}
