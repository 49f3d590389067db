/*
 * Fills a MessageReportRequest with the app identity from LogConfig plus the given filter and log
 * entries, then posts it. The outcome goes only to a ReportCallback, which logs it.
 */
package com.tencent.mtt.log.internal.upload;

import com.tencent.mtt.log.internal.LogConfig;

import java.util.List;

final class MessageReportTask implements Runnable {

    private final List logs;
    private final String filter;

    MessageReportTask(String filter, List logs) {
        this.filter = filter;
        this.logs = logs;
    }

    @Override
    public final void run() {
        MessageReportRequest request = new MessageReportRequest();
        request.project = LogConfig.INSTANCE.getPackageName();
        request.versionName = LogConfig.INSTANCE.getAppVersion();
        request.sdkVersion = "1.1.37";
        request.logsdkFilter = filter;
        request.guid = LogConfig.INSTANCE.getUserTag();
        request.logs = logs;
        request.listener = new ReportCallback(this);

        request.send();
    }
}
