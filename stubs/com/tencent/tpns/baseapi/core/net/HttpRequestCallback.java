// Stand-in for the TPNS push SDK's HttpRequestCallback: how an upload to the push service ends.
package com.tencent.tpns.baseapi.core.net;

public interface HttpRequestCallback {
    void onSuccess(String result);

    void onFailure(int errCode, String errMsg);
}
