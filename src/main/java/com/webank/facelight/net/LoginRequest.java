package com.webank.facelight.net;

import com.webank.facelight.net.model.Param;
import com.webank.mbank.http.Callbacks;
import com.webank.mbank.http.HttpHelper;

/**
 * The login request: posts the verification's parameters, with the client key encrypted for the
 * server, to the login URL. The answer is encrypted with that key (enMsg).
 */
public final class LoginRequest {
    private LoginRequest() {
    }

    public static void requestExec(HttpHelper httpHelper, String url, Callbacks.Callback2<LoginResponse> callback) {
        httpHelper.post(url).body(new LoginParam()).execute(callback);
    }

    /** Request body, read from Param when the request is made. */
    public static class LoginParam {
        public final String orderNo = Param.getOrderNo();
        public final String faceId = Param.getFaceId();
        public final String compareMode = Param.getCompareMode();
        public final String deviceInfo = Param.getDeviceInfo();
        public final String enKey = Param.getEnKey();
    }

    public static class LoginResponse {
        public String enMsg;
    }
}
