/*
 * Logout request type for NetProxy: encodes the Param's openid, uuid and access token as UTF-8
 * into a LogoutReq, and decodes the LogoutRsp into its result code.
 */
package com.tencent.tga.connection.netproxy;

import com.tencent.protocol.tga.conn.LogoutReq;
import com.tencent.protocol.tga.conn.LogoutRsp;
import com.tencent.protocol.tga.conn.conn_cmd_types;
import com.tencent.protocol.tga.conn.conn_subcmd;
import com.tencent.tga.base.net.Message;
import com.tencent.tga.base.net.Request;
import com.tencent.tga.connection.mina.proxy.NetProxy;
import com.tencent.tga.utils.LOG;
import com.tencent.tga.utils.WireHelper;

import java.io.IOException;

import okio.ByteString;

/** Ends the session on the server (LogoutReq); the callback hears LogoutRsp.result. */
public class LogoutProxy extends NetProxy<LogoutProxy.Param> {
    private static final String TAG = "MinaNetLogoutProxy";

    @Override
    protected int getCmd() {
        return conn_cmd_types.CMD_CONN.getValue();
    }

    @Override
    protected int getSubcmd() {
        return conn_subcmd.SUBCMD_CONN_LOGOUT.getValue();
    }

    @Override
    protected Request convertParamToPbReqBuf(Param param) {
        // Null strings stay null, so Wire leaves those fields out; param.uuid is sent in the uid
        // field.
        LogoutReq req = new LogoutReq.Builder()
                .openid(utf8(param.openid))
                .uid(utf8(param.uuid))
                .access_token(utf8(param.access_token))
                .build();
        // Null version, seq and timeout let MinaNetworkEngine pick the protocol version, a fresh
        // sequence and its 10 s default.
        return Request.createEncryptRequest(getCmd(), getSubcmd(), req.toByteArray(), null, null, null);
    }

    @Override
    protected int parsePbRspBuf(Message response, Param param) {
        try {
            LogoutRsp rsp = WireHelper.wire().parseFrom(response.payload, LogoutRsp.class);
            // A missing result counts as 0.
            return rsp.result == null ? 0 : rsp.result;
        } catch (IOException e) {
            LOG.e(TAG, "parsePbRspBuf: " + e.getMessage());
            // A malformed body gives -1, which the callback receives through onSuc, not onFail.
            return -1;
        }
    }

    private static ByteString utf8(String value) {
        return value == null ? null : ByteString.encodeUtf8(value);
    }

    /**
     * Plain holder, filled by the caller before postReqWithOutRepeat.
     */
    public static class Param {
        public String openid;
        public String uuid;
        public String access_token;
        /** LogoutReq has no field for it, so it is not sent. */
        public String machine_code;
    }
}
