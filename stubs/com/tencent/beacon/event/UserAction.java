// Stand-in for the Beacon analytics SDK's UserAction. There is no analytics service here: it
// records the tunnels it is given, hands tunnel events to BeaconReport's record, and has no device
// id (QIMEI) to give.
package com.tencent.beacon.event;

import com.tencent.beacon.event.open.BeaconEvent;
import com.tencent.beacon.event.open.BeaconReport;
import com.tencent.beacon.upload.TunnelInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UserAction {
    private static final List<TunnelInfo> tunnels = Collections.synchronizedList(new ArrayList<>());

    private UserAction() {
    }

    public static String getQIMEI() {
        return "";
    }

    public static void registerTunnel(TunnelInfo tunnelInfo) {
        tunnels.add(tunnelInfo);
    }

    public static List<TunnelInfo> getTunnels() {
        synchronized (tunnels) {
            return new ArrayList<>(tunnels);
        }
    }

    /** Records the event under the tunnel's app key; returns whether it was taken. */
    public static boolean onUserActionToTunnel(String appKey, String eventCode, boolean success, long elapsed,
            long size, Map<String, String> params, boolean realTime, boolean immediate) {
        BeaconEvent event = new BeaconEvent(appKey, eventCode, params == null ? new HashMap<>() : new HashMap<>(params));
        return BeaconReport.getInstance().report(event).errorCode == 0;
    }
}
