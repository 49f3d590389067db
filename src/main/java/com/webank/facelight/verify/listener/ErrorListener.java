package com.webank.facelight.verify.listener;

import com.webank.facelight.verify.result.ErrorInfo;

/**
 * Told how the login started by CloudFaceVerifySdk.initSdk ended.
 */
public interface ErrorListener {
    void onLoginSuccess();

    void onLoginFailed(ErrorInfo error);
}
