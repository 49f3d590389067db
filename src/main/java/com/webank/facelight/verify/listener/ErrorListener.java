/*
 * Receives the two outcomes of login; a failure carries an ErrorInfo describing the step and the
 * cause.
 */
package com.webank.facelight.verify.listener;

import com.webank.facelight.verify.model.ErrorInfo;

/**
 * Told how initSdk's login ended: success, or the error (parameters, licence, network, server).
 */
public interface ErrorListener {
    void onLoginSuccess();

    void onLoginFailed(ErrorInfo error);
}
