// Stand-in for the WeChat open SDK's BaseResp: WeChat's answer to a request, with its kind and
// error code.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {
    /** Intent extra that names the kind of a response carried in an intent (see IWXAPI.handleIntent). */
    public static final String EXTRA_TYPE = "wx_resp_type";
    /** Intent extra that holds errCode of a response carried in an intent. */
    public static final String EXTRA_ERR_CODE = "wx_resp_err_code";

    public int errCode;

    /** The kind of request answered: 1 for sign-in (SendAuth), 2 for a share (SendMessageToWX). */
    public abstract int getType();

    /** Writes this answer as intent extras, the way WeChat hands it to the app's entry activity. */
    public void toBundle(Bundle bundle) {
        bundle.putInt(EXTRA_TYPE, getType());
        bundle.putInt(EXTRA_ERR_CODE, errCode);
    }

    /**
     * Only three codes here; the WeChat SDK's ErrCode also has ERR_SENT_FAILED (-3) among others.
     */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }
}
