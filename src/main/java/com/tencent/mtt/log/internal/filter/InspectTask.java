/*
 * Background job that first writes the tree listing for the command's paths into the log, then
 * requests an upload named after the search tag. The upload includes the command's attachments and
 * is filtered to the "#FILEINSPECTOR" lines just written.
 */
package com.tencent.mtt.log.internal.filter;

import com.tencent.mtt.log.api.LogSdk;
import com.tencent.mtt.log.api.LogUploadRequest;
import com.tencent.mtt.log.internal.command.LogCommand;

import java.util.List;

final class InspectTask implements Runnable {
    final LogCommand command;
    final List files;
    final String searchTag;

    InspectTask(List list, LogCommand logCommand, String str) {
        this.files = list;
        this.command = logCommand;
        this.searchTag = str;
    }

    @Override
    public final void run() {
        // The listing must be logged before the upload request is built, or the upload would not
        // contain these lines.
        FileInspector.inspectFiles(this.files, this.command.inspectDepth);
        LogUploadRequest logUploadRequest = new LogUploadRequest();
        logUploadRequest.setReportName(this.searchTag);
        logUploadRequest.setAttachments(this.command.attachments);
        logUploadRequest.setFilterTags(new String[]{"#FILEINSPECTOR"});
        // No callback is supplied, so the upload's outcome is not reported back here.
        LogSdk.uploadLogs(logUploadRequest, null);
    }
}
