/*
 * Receives the outcome of a message-report POST and only logs the response code and message.
 * Nothing is retried or passed on.
 */
package com.tencent.mtt.log.internal.upload;

import com.tencent.mtt.log.internal.logging.Logger;
import com.tencent.mtt.log.internal.request.JsonPostRequest;

final class ReportCallback implements JsonPostRequest.PostCallback {

    final MessageReportTask task;

    ReportCallback(MessageReportTask task) {
        this.task = task;
    }

    @Override
    public final void onResult(int rspCode, String rspMsg) {
        Logger.info("LOGSDK_EventReportTask", "onResult, resultCode: " + rspCode + ", resultMsg: " + rspMsg);
    }
}
