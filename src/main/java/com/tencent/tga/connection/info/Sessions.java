/*
 * Process-wide holder of the session values from the last successful auth, written by
 * MinaConnectControl through update.
 */
package com.tencent.tga.connection.info;

import com.tencent.protocol.tga.auth.AuthTokenRsp;

import okio.ByteString;

/** The session the server gave at auth (AuthTokenRsp); empty until then. */
public class Sessions {
    private static final Sessions GLOBAL = new Sessions();

    /**
     * These start as empty arrays, not null, so readers need no null check.
     */
    public volatile byte[] uid = new byte[0];
    public volatile byte[] openid = new byte[0];
    public volatile byte[] access_token = new byte[0];
    public volatile byte[] auth_key = new byte[0];

    public static Sessions globalSession() {
        return GLOBAL;
    }

    /** Takes the values of a successful auth response; unset fields become empty. */
    public void update(AuthTokenRsp rsp) {
        // The four fields are replaced one at a time, so a reader on another thread may briefly
        // see some fields from the new response and some from the old.
        uid = bytes(rsp.uid);
        openid = bytes(rsp.openid);
        access_token = bytes(rsp.access_token);
        auth_key = bytes(rsp.auth_key);
    }

    private static byte[] bytes(ByteString value) {
        return value == null ? new byte[0] : value.toByteArray();
    }
}
