// Stand-in for the Beacon analytics SDK's TunnelInfo: the keys of a channel to which another app
// key's events go.
package com.tencent.beacon.upload;

public final class TunnelInfo {
    public final String appKey;
    public final String secretKey;
    public final String appId;

    public TunnelInfo(String appKey, String secretKey, String appId) {
        this.appKey = appKey;
        this.secretKey = secretKey;
        this.appId = appId;
    }
}
