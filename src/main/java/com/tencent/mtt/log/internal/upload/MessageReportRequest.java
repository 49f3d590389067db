/*
 * Builds the JSON body of a message report by hand from package-private fields and posts it
 * through JsonPostRequest to the "message" service URL. MessageReportTask fills in the fields
 * before calling send.
 */
package com.tencent.mtt.log.internal.upload;

import android.text.TextUtils;

import com.tencent.mtt.log.internal.logging.Logger;
import com.tencent.mtt.log.internal.request.JsonPostRequest;

import java.util.List;

public final class MessageReportRequest extends JsonPostRequest {

    String project;
    String versionName;
    String sdkVersion;
    String logsdkFilter;
    String guid;
    List logs;

    MessageReportRequest() {
        super(com.tencent.mtt.log.internal.LogConfig.serviceUrl("message"));
    }

    @Override
    public final String buildBody() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");

        // Each value is placed between quotes exactly as given, so a null field is written as
        // "project":"null".
        sb.append("\"project\":\"");
        sb.append(project);
        sb.append("\"");

        sb.append(",\"platform\":\"android\"");
        sb.append(",\"versionName\":\"");
        sb.append(versionName);
        sb.append("\"");

        sb.append(",\"sdkVersion\":\"");
        sb.append(sdkVersion);
        sb.append("\"");

        sb.append(",\"logsdkFilter\":\"");
        sb.append(logsdkFilter);
        sb.append("\"");

        sb.append(",\"type\":\"common\"");

        sb.append(",\"guid\":\"");
        sb.append(this.guid);
        sb.append("\"");

        // Each log entry is inserted as-is between commas, so it must already be a JSON value.
        // Null and empty entries are skipped, so ["{a}", "", "{b}"] becomes [{a},{b}]. When logs
        // is null, the key is left out entirely.
        if (logs != null) {
            StringBuilder logSb = new StringBuilder();

            for (int i = 0; i < logs.size(); i++) {
                String log = (String) logs.get(i);
                if (!TextUtils.isEmpty(log)) {
                    if (logSb.length() > 0) {
                        logSb.append(",");
                    }

                    logSb.append(log);
                }
            }

            sb.append(",\"logs\":[");
            sb.append(logSb);
            sb.append("]");
        }

        sb.append("}");

        String result = "CONTENT_LOSS_DUE_TO_OOM";
        // If building the string runs out of memory, the placeholder text is sent as the body
        // instead.
        try {
            result = sb.toString();
        } catch (OutOfMemoryError e) {
            Logger.error("LOGSDK_MessageReportRequest", "toJsonString", e);
        }

        return result;
    }

    public final void send() {
        post();
    }
}
