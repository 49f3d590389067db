/*
 * Builds an encrypted authentication-token request from the input fields of a Param and decodes
 * the server's reply back into that same Param. The Param object carries the inputs in and the
 * parsed response out, so one instance links the request step to the response step. The command
 * and subcommand it returns name the auth-token exchange.
 */
package com.tencent.tga.connection.netproxy;

import com.tencent.protocol.tga.auth.AuthTokenReq;
import com.tencent.protocol.tga.auth.AuthTokenRsp;
import com.tencent.protocol.tga.auth.auth_cmd_types;
import com.tencent.protocol.tga.auth.auth_subcmd;
import com.tencent.tga.base.net.Message;
import com.tencent.tga.base.net.Request;
import com.tencent.tga.connection.mina.proxy.NetProxy;
import com.tencent.tga.utils.LOG;
import com.tencent.tga.utils.WireHelper;

import okio.ByteString;

import java.io.IOException;

public class AuthProxy extends NetProxy<AuthProxy.Param> {
    private static final String TAG = "MinaNetAuthProxy";

    @Override
    protected int getCmd() {
        // The same cmd and subcmd values are also passed directly to createEncryptRequest below,
        // so a change here must be made there too.
        return auth_cmd_types.CMD_AUTH.getValue();
    }

    @Override
    protected int getSubcmd() {
        return auth_subcmd.SUBCMD_AUTH_TOKEN.getValue();
    }

    @Override
    protected Request convertParamToPbReqBuf(Param param) {
        AuthTokenReq.Builder builder  = new AuthTokenReq.Builder();
        try {
            // Fields are copied as they are; a null input stays null in the builder.
            builder.uid = param.game_uid;
            builder.openid = param.openid;
            builder.account_name = param.account_name;
            builder.account_type = param.account_type;
            builder.client_type = param.client_type;
            builder.clientip = param.clientip;
            builder.client_time = param.client_time;
            builder.device_info = param.device_info;

            AuthTokenReq authTokenReq = builder.build();
            final byte[] pb = authTokenReq.toByteArray();
            Request request = Request.createEncryptRequest(auth_cmd_types.CMD_AUTH.getValue(), auth_subcmd.SUBCMD_AUTH_TOKEN.getValue(),
                    pb, null, null, null);
            LOG.i(TAG, "convertParamToPbReqBuf success");
            LOG.i(TAG, "AuthTokenReq : " + authTokenReq.toString());
            return request;
        }catch (Exception e) {
            LOG.e(TAG, "convertParamToPbReqBuf   :  " + e.getMessage());
        }
        return null;
    }

    @Override
    protected int parsePbRspBuf(Message response, Param param) {
        try {
            LOG.i(TAG, "parsePbRspBuf result");
            // If parsing throws an IOException, authTokenRsp keeps its earlier value, and the
            // method still returns 0.
            param.authTokenRsp = WireHelper.wire().parseFrom(response.payload, AuthTokenRsp.class);

            LOG.i(TAG, "authTokenRsp--->" + param.authTokenRsp);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static class Param {
        public ByteString game_uid;  //用户在该游戏中的账号
        public ByteString openid;
        public ByteString account_name; //登录的账号id
        public Integer account_type;    //登录的账号类型
        public Integer client_type; //客户端类型
        public ByteString clientip;   //客户端ip
        public Integer client_time;     //客户端时间
        public ByteString device_info; //设备信息

        /**
         * Output only: set by parsePbRspBuf, and null before a response has been parsed.
         */
        public AuthTokenRsp authTokenRsp;
    }
}
