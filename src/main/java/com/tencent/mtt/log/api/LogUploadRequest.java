/*
 * Builder for an upload request. Setters record options either directly on a single LogCommand or
 * in fields. buildRequest fills in the four standard params, a default report name and the
 * attachments, then returns that same command, which LogSdk.uploadLogs queues.
 */
package com.tencent.mtt.log.api;

import android.text.TextUtils;

import com.tencent.mtt.log.internal.command.LogCommand;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LogUploadRequest {

    /**
     * The one command instance that every setter mutates and buildRequest returns; building twice
     * returns the same object.
     */
    protected final LogCommand request = new LogCommand((byte) 0);

    private Map params;

    String reportName;

    protected List attachments;

    /**
     * When naming the report, buildRequest reads the command's logType, not this field.
     */
    private int logType = 7; // dev

    /**
     * Separate from the command's uploadMode, which is the value LogSdk.uploadLogs checks.
     */
    private int uploadMode = 1;

    public LogUploadRequest() {
    }

    public final LogCommand buildRequest() {
        Map params = this.params;
        String reportName = this.reportName;
        List attachments = this.attachments;
        if (params == null) {
            params = new HashMap();
        }

        // Each of the four standard keys is read and written back, so afterwards the map always
        // contains them, holding whatever getParam returned.
        String ftName = LogCommand.getParam(params, "ft_name");
        String module = LogCommand.getParam(params, "module");
        String code = LogCommand.getParam(params, "code");
        String codeType = LogCommand.getParam(params, "code_type");

        // 默认的参数
        params.put("ft_name", ftName);
        params.put("module", module);
        params.put("code", code);
        params.put("code_type", codeType);
        request.params = params;

        // 默认的reportName按此规则生成
        LogCommand command = request;
        String str = reportName;
        if (TextUtils.isEmpty(str)) {

            ftName = LogCommand.getParam(command.params, "ft_name");
            module = LogCommand.getParam(command.params, "module");
            code = LogCommand.getParam(command.params, "code");
            codeType = LogCommand.getParam(command.params, "code_type");

            String typeName = EventTypeNames.getEventTypeName(command.logType);

            // For logType 3 with ft_name a, module b, code c and code_type d, the search tag
            // becomes click_a_b_c_d; an explicit report name replaces this.
            str = typeName + "_" + ftName + "_" + module + "_" + code + "_" + codeType;
        }
        command.searchTag = str;

        request.setAttachments(attachments);

        return request;
    }

    /**
     * 强制上传此日志
     */
    public final void setForceUpload() {
        request.forceUpload = true;
    }

    /**
     * 设置日志文件类型
     */
    @SuppressWarnings("unused")
    public final void setLogType(int logType) {
        this.logType = logType;

        LogCommand command = request;
        command.logType = logType;
        // Only type 3 enables real-time upload, so a later call with another type turns it back
        // off.
        command.realtimeUpload = logType == 3; // click
    }

    /**
     * 设置实时上传
     * <p>
     * 效果等同 {@code setLogType(3)} 方法.
     */
    public final void setRealtimeUpload() {
        this.logType = 3;
        request.logType = 3;
        request.realtimeUpload = true;
    }

    /**
     * 设置日志上传时的reportName参数
     */
    public final void setReportName(String reportName) {
        this.reportName = reportName;
    }

    /**
     * 设置日志附件列表
     *
     * @param attachments 文件列表
     */
    public final void setAttachments(List attachments) {
        this.attachments = attachments;
    }

    /**
     * 设置标签过滤器
     *
     * @param filterTags 需要过滤的标签
     */
    public final void setFilterTags(String[] filterTags) {
        // Arrays.asList wraps the caller's array without copying, so later edits to that array
        // show in the filter list.
        request.filterTags = Arrays.asList(filterTags);
    }
}
