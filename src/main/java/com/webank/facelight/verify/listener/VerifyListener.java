package com.webank.facelight.verify.listener;

import com.webank.facelight.verify.model.VerifyRequest;

/**
 * Told the outcome of the verification started by CloudFaceVerifySdk.startVerify.
 */
public interface VerifyListener {
    void onFinish(VerifyRequest result);
}
