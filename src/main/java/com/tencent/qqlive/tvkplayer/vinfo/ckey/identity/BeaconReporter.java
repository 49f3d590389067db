/*
 * Gates calls to the Beacon SDK's UserAction behind the static enabled flag. When the flag is off,
 * getQimei returns an empty string and the other methods do nothing. The flag starts false and no
 * shown code sets it, so callers get the disabled path unless it is changed.
 */
package com.tencent.qqlive.tvkplayer.vinfo.ckey.identity;

import com.tencent.beacon.event.UserAction;
import com.tencent.beacon.upload.TunnelInfo;

import java.util.Map;

/**
 * VShield Beacon Reporter
 * Forwards QIMEI lookups, tunnel registration and events to the Beacon SDK when enabled
 */
public final class BeaconReporter {

    private static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

    public static String getQimei() {
        if (!isEnabled()) {
            // Returns an empty string rather than null, so callers can test the length without a
            // null check.
            return "";
        }
        return UserAction.getQIMEI();
    }

    public static void registerTunnel(String appKey, String secretKey, String appId) {
        if (!isEnabled()) {
            return;
        }
        TunnelInfo tunnelInfo = new TunnelInfo(appKey, secretKey, appId);
        UserAction.registerTunnel(tunnelInfo);
    }

    public static void reportEvent(String eventName, String eventCode, Map<String, String> params) {
        if (!isEnabled()) {
            return;
        }
        UserAction.onUserActionToTunnel(eventName, eventCode, true, -1L, -1L, params, true, false);
    }
}
