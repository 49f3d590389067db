/*
 * Builds a GUID by joining the Android ID and the IMEI, both read once from DeviceInfo when the
 * singleton is created. The fields are fixed after construction, so later changes to either value
 * are not seen.
 */
package com.tencent.qqlive.tvkplayer.vinfo.ckey.identity;

import android.content.Context;

/**
 * VShield GUID Info Collector
 * Builds the device GUID from Android ID and IMEI
 */
public final class GuidInfo {

    private static GuidInfo instance;

    private String sdkVersion = "";
    private String imei = "";
    private String osVersion = "";
    private String serialNumber = "";
    private String qimei = "";
    private String androidId = "";
    private String packageName = "";
    private String sessionId = "";
    private String buildModel = "";
    private String buildBrand = "";
    private boolean initialized = false;

    private final Context context;

    private GuidInfo(Context context) {
        this.context = context;
        DeviceInfo deviceInfo = DeviceInfo.getInstance(context);
        // Both values are empty strings, never null, when they can't be read, so getGuid always
        // has text to join.
        this.imei = deviceInfo.getImei();
        this.androidId = deviceInfo.getAndroidId();
        VShieldLog.logDebug("[vsguid] vsguidinfo init");
    }

    public static synchronized GuidInfo getInstance(Context context) {
        if (instance == null) {
            instance = new GuidInfo(context);
        }
        return instance;
    }

    public final String getGuid() {
        // An Android ID of "abc" with an empty IMEI gives "abc-", and two empty parts give "-".
        // The length is the two parts plus one, which is the value DeviceIdStore compares with 32.
        String guid = androidId + "-" + imei;
        VShieldLog.logDebug("[vsguid] get guid info %s", guid);
        return guid;
    }

    public final String getAndroidId() {
        return androidId;
    }
}
