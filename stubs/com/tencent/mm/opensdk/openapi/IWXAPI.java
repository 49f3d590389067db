// Stand-in for the WeChat open SDK's IWXAPI: the app's line to the WeChat app.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Returns whether the request was handed to WeChat. */
    boolean sendReq(BaseReq req);

    /** Hands an answer that WeChat put in the intent to the handler; returns whether there was one. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
