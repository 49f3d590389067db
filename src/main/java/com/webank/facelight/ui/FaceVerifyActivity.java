package com.webank.facelight.ui;

import android.app.Activity;
import android.os.Bundle;

import com.webank.facelight.verify.CloudFaceVerifySdk;
import com.webank.facelight.verify.model.ErrorInfo;
import com.webank.facelight.verify.model.VerifyRequest;

/**
 * The verification screen that startVerify opens. Its liveness page (LiveFragment: the camera and
 * the native liveness check) is not in this build, so the screen reports at once, through the
 * verify listener, that this device cannot verify, and closes.
 */
public class FaceVerifyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CloudFaceVerifySdk sdk = CloudFaceVerifySdk.getInstance();
        if (sdk.getVerifyListener() != null) {
            ErrorInfo error = new ErrorInfo();
            error.setDomain("WBFaceErrorDomainNativeProcess");
            error.setCode("41000");
            error.setDesc("本机不支持刷脸");
            error.setReason("the liveness check is not in this build");
            VerifyRequest result = new VerifyRequest();
            result.setSuccess(false);
            result.setAgreementNo(sdk.getAgreementNo());
            result.setError(error);
            sdk.getVerifyListener().onFinish(result);
        }
        finish();
    }
}
