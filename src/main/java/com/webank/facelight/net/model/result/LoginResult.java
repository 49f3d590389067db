/*
 * Plain holder that CryptoManager.decrypt can fill from the login response's JSON; every value,
 * flags and codes included, stays a string, so readers compare text rather than numbers.
 */
package com.webank.facelight.net.model.result;

/**
 * The login response once decrypted: code "0" is success; the rest sets up the verification.
 */
public class LoginResult {
    public String code;
    public String msg;
    public String needLogReport;
    public String needAuth;
    public String protocolCorpName;
    public String authProtocolVersion;
    public String testMsg;
    public String activeType;
    public String gradeCompareType;
    public String optimalGradeType;
    public String colorData;
    public String csrfToken;
}
