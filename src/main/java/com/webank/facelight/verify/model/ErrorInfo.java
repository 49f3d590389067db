/*
 * Mutable bean with four string fields; all start null and stay null unless their setter is
 * called. toString joins all four into one line for logs.
 */
package com.webank.facelight.verify.model;

/**
 * Why a login or a verification failed: the domain (which step), the code, a text to show and the
 * underlying reason.
 */
public class ErrorInfo {
    private String domain;
    private String code;
    private String desc;
    private String reason;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        // String concatenation writes "null" for an unset field, so this never throws on an empty
        // instance.
        return "ErrorInfo{domain='" + domain + "', code='" + code + "', desc='" + desc + "', reason='" + reason + "'}";
    }
}
