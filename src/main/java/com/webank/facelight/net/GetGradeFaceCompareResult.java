package com.webank.facelight.net;

import com.webank.facelight.net.model.Param;
import com.webank.facelight.verify.CloudFaceVerifySdk;
import com.webank.mbank.http.Callbacks;

import java.io.IOException;

/**
 * The compare upload of the reflection mode: posts the liveness data of the logged-in verification
 * (its csrfToken) to the face server. The answer is encrypted with the client key (enMsg).
 */
public final class GetGradeFaceCompareResult {
    private GetGradeFaceCompareResult() {
    }

    /** The callback is handed the answer as a GetResultReflectModeResponse, whatever its type argument. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void requestExec(String reflectData, String liveSelectData, final Callbacks.Callback2 callback) {
        String url = "api/server/getGradeFaceCompareResult?app_id=" + Param.getAppId() + "&version=" + Param.getVersion();
        CloudFaceVerifySdk.getInstance().getHttpClient().post(url)
                .body(new RequestParam(reflectData, liveSelectData))
                .execute(new Callbacks.Callback2<GetResultReflectModeResponse>() {
                    @Override
                    public void onStart(Callbacks httpCall) {
                        callback.onStart(httpCall);
                    }

                    @Override
                    public void onFailed(Callbacks httpCall, Callbacks.ErrorType errorType, int errorCode, String errorMsg, IOException error) {
                        callback.onFailed(httpCall, errorType, errorCode, errorMsg, error);
                    }

                    @Override
                    public void onSuccess(Callbacks httpCall, GetResultReflectModeResponse result) {
                        callback.onSuccess(httpCall, result);
                    }

                    @Override
                    public void onFinish() {
                        callback.onFinish();
                    }
                });
    }

    public static class RequestParam {
        public final String orderNo = Param.getOrderNo();
        public final String faceId = Param.getFaceId();
        public final String csrfToken = Param.getCsrfToken();
        public final String reflectData;
        public final String liveSelectData;

        RequestParam(String reflectData, String liveSelectData) {
            this.reflectData = reflectData;
            this.liveSelectData = liveSelectData;
        }
    }

    public static class GetResultReflectModeResponse {
        public String code;
        public String msg;
        public String enMsg;
    }
}
