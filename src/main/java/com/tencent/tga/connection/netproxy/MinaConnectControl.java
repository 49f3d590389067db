/*
 * Turns UserInfo into an AuthProxy request stamped with this client's type, local IP, current time
 * and device code, and sends it once. The outcome is read from param.authTokenRsp, which the proxy
 * fills, not from the code passed to onSuc. Every failure path becomes a text message for the
 * listener.
 */
package com.tencent.tga.connection.netproxy;

import android.content.Context;

import com.tencent.protocol.tga.auth.AuthTokenRsp;
import com.tencent.protocol.tga.common.ClientType;
import com.tencent.tga.connection.info.Sessions;
import com.tencent.tga.connection.info.UserInfo;
import com.tencent.tga.connection.mina.proxy.NetProxy;
import com.tencent.tga.utils.NetUtils;
import com.tencent.tga.utils.VersionUtil;

import okio.ByteString;

/**
 * Signs the user of UserInfo in on the connected socket (AuthProxy). A result 0 stores the session
 * in Sessions and tells the listener onSucc(0); anything else tells it onFail. The listener may be
 * set after connect(), since the answer comes later.
 */
public class MinaConnectControl {
    private final Context context;
    private volatile NetConnectListener listener;

    public MinaConnectControl(Context context) {
        // Keeping the application context avoids holding an Activity for as long as this object
        // lives.
        this.context = context.getApplicationContext();
    }

    public void setNetConnectListener(NetConnectListener listener) {
        this.listener = listener;
    }

    public void connect() {
        UserInfo user = UserInfo.getInstance();
        final AuthProxy.Param param = new AuthProxy.Param();
        param.game_uid = utf8(user.mGameUid);
        param.openid = utf8(user.mOpenid);
        param.account_name = utf8(user.mAccount_name);
        param.account_type = user.mAccount_type;
        param.client_type = ClientType.APP_VESPORTS_ANDROID.getValue();
        param.clientip = utf8(NetUtils.getLocalIPAddress());
        // Whole seconds since the epoch, cast to int for the UINT32 field.
        param.client_time = (int) (System.currentTimeMillis() / 1000);
        param.device_info = utf8(VersionUtil.getMachineCode(context));
        new AuthProxy().postReqWithOutRepeat(context, new NetProxy.Callback() {
            @Override
            public void onSuc(int code) {
                AuthTokenRsp rsp = param.authTokenRsp;
                // A response without a result counts as a failure.
                if (rsp == null || rsp.result == null) {
                    fail("no auth response");
                } else if (rsp.result != 0) {
                    // For example, result 5 with errmsg "bad token" reports "auth result 5: bad
                    // token"; a missing errmsg leaves the part after the colon empty.
                    fail("auth result " + rsp.result + ": " + (rsp.errmsg == null ? "" : rsp.errmsg.utf8()));
                } else {
                    // The session is stored before the listener hears of success, so the listener
                    // can use Sessions at once.
                    Sessions.globalSession().update(rsp);
                    NetConnectListener l = listener;
                    if (l != null) {
                        l.onSucc(rsp.result);
                    }
                }
            }

            @Override
            public void onFail(int code) {
                // The code comes from NetProxy or MinaNetworkEngine; a timeout, for example,
                // arrives as "auth request failed: -3".
                fail("auth request failed: " + code);
            }
        }, param);
    }

    private void fail(String msg) {
        // With no listener set, the failure is dropped.
        NetConnectListener l = listener;
        if (l != null) {
            l.onFail(msg);
        }
    }

    private static ByteString utf8(String value) {
        return value == null ? null : ByteString.encodeUtf8(value);
    }
}
