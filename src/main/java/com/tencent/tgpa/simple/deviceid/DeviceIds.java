/*
 * Returns device identifiers to callers. A value already held in IdCache under "XID" or "OAID" is
 * used first; if it is absent, the value is fetched live from GradishWrapper or OaidManager. The
 * oaid path runs only when the config enables it.
 */
package com.tencent.tgpa.simple.deviceid;

import com.tencent.tgpa.simple.config.ConfigManager;
import com.tencent.tgpa.simple.gradish.GradishWrapper;
import com.tencent.tgpa.simple.oaid.OaidManager;
import com.tencent.tgpa.simple.utils.IdCache;

public final class DeviceIds {

    public static String getXid() {
        String xid = IdCache.get("XID");
        // A null cache entry means nothing was stored yet, so the id is computed on each call
        // until something is cached.
        return xid == null ? GradishWrapper.getCommonUniqueID2WithoutFlag() : xid;
    }

    public static String getOaid() {
        if (ConfigManager.getInstance().config.oaidEnabled) {
            String oaid = IdCache.get("OAID");
            return oaid == null ? OaidManager.getOaid() : oaid;
        }
        // oaid is disabled by config
        return "-13";
    }
}
