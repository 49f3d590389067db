/*
 * Each request type follows one path: postReqWithOutRepeat checks the network, lets the subclass
 * encode its Param, sends through MinaNetworkEngine, and hands a matching reply back to the
 * subclass for decoding.
 */
package com.tencent.tga.connection.mina.proxy;

import android.content.Context;

import com.tencent.tga.base.net.Message;
import com.tencent.tga.base.net.Request;
import com.tencent.tga.net.encrypt.MinaNetworkEngine;
import com.tencent.tga.utils.NetUtils;

/**
 * One kind of request on the long connection. A subclass builds the request from its Param and
 * reads the answer back into the same Param; the callback hears parsePbRspBuf's result, or an
 * error code (the ones here or MinaNetworkEngine's).
 */
public abstract class NetProxy<P> {
    /**
     * These differ from MinaNetworkEngine's -2, -3 and -4, so a Callback can tell where a failure
     * came from.
     */
    public static final int ERROR_NO_NETWORK = -1;
    public static final int ERROR_REQUEST = -11;
    public static final int ERROR_RESPONSE = -12;

    public interface Callback {
        void onSuc(int result);

        void onFail(int code);
    }

    protected abstract int getCmd();

    protected abstract int getSubcmd();

    protected abstract Request convertParamToPbReqBuf(P param);

    protected abstract int parsePbRspBuf(Message response, P param);

    /** Sends once: a failure is reported, not retried. */
    public void postReqWithOutRepeat(Context context, final Callback callback, final P param) {
        // This check and a null request fail on the caller's thread; later outcomes arrive on the
        // reader, timer or scheduler thread.
        if (NetUtils.NetWorkStatus(context) == NetUtils.NET_NONE) {
            callback.onFail(ERROR_NO_NETWORK);
            return;
        }
        Request request = convertParamToPbReqBuf(param);
        if (request == null) {
            callback.onFail(ERROR_REQUEST);
            return;
        }
        MinaNetworkEngine.shareEngine().send(request, new MinaNetworkEngine.ResponseListener() {
            @Override
            public void onResponse(Message response) {
                // A frame with the right seq but a different command is rejected instead of being
                // parsed as this type.
                if (response.cmd != getCmd() || response.subcmd != getSubcmd()) {
                    callback.onFail(ERROR_RESPONSE);
                    return;
                }
                // The subclass's return value is passed on as it is, so a parse failure it reports
                // as a code still arrives through onSuc.
                callback.onSuc(parsePbRspBuf(response, param));
            }

            @Override
            public void onFail(int code) {
                callback.onFail(code);
            }
        });
    }
}
