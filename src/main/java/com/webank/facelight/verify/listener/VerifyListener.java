/*
 * Single callback; its VerifyRequest carries the success flag, the result fields and any
 * ErrorInfo.
 */
package com.webank.facelight.verify.listener;

import com.webank.facelight.verify.model.VerifyRequest;

/**
 * Given the outcome of startVerify once the verification screen closes.
 */
public interface VerifyListener {
    void onFinish(VerifyRequest result);
}
