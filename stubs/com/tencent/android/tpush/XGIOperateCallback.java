// Stand-in for the TPNS push SDK's XGIOperateCallback: how a push operation such as registration
// ends; on success data is the device token.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
