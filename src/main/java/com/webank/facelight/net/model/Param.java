package com.webank.facelight.net.model;

/**
 * Request parameters of the current verification, one set per process: set by CloudFaceVerifySdk
 * while it checks its inputs and logs in, read back by the requests.
 */
public final class Param {
    private static String appId;
    private static String orderNo;
    private static String userId;
    private static String version;
    private static String faceId;
    private static String compareMode;
    private static String imei;
    private static String deviceInfo;
    private static String enKey;
    private static String gradeCompareType;
    private static String csrfToken;

    private Param() {
    }

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String appId) {
        Param.appId = appId;
    }

    public static String getOrderNo() {
        return orderNo;
    }

    public static void setOrderNo(String orderNo) {
        Param.orderNo = orderNo;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String userId) {
        Param.userId = userId;
    }

    public static String getVersion() {
        return version;
    }

    public static void setVersion(String version) {
        Param.version = version;
    }

    public static String getFaceId() {
        return faceId;
    }

    public static void setFaceId(String faceId) {
        Param.faceId = faceId;
    }

    public static String getCompareMode() {
        return compareMode;
    }

    public static void setCompareMode(String compareMode) {
        Param.compareMode = compareMode;
    }

    public static void setImei(String imei) {
        Param.imei = imei;
    }

    public static String getDeviceInfo() {
        return deviceInfo;
    }

    public static void setDeviceInfo(String deviceInfo) {
        Param.deviceInfo = deviceInfo;
    }

    /** The client's AES key, encrypted for the server (null when encrypting it failed). */
    public static String getEnKey() {
        return enKey;
    }

    public static void setEnKey(String enKey) {
        Param.enKey = enKey;
    }

    public static void setGradeCompareType(String gradeCompareType) {
        Param.gradeCompareType = gradeCompareType;
    }

    public static String getCsrfToken() {
        return csrfToken;
    }

    public static void setCsrfToken(String csrfToken) {
        Param.csrfToken = csrfToken;
    }
}
