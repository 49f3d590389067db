package com.webank.facelight.ui.fragment;

import com.webank.mbank.http.Callbacks;
import com.webank.normal.log.Logger;

import java.io.IOException;

/**
 * Callback for sending the Turing package. Results are only logged and never change the
 * verification flow.
 */
final class LiveFragment$TuringCallback implements Callbacks.Callback2 {

    final LiveFragment val$fragment;

    LiveFragment$TuringCallback(LiveFragment fragment) {
        val$fragment = fragment;
    }

    @Override
    public final void onStart(Callbacks model) {
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onSuccess(Callbacks model, Object object) {
        Logger.debug(LiveFragment.TAG, "sendTuringPackage onSuccess");
    }

    @Override
    public final void onFailed(Callbacks model, Callbacks.ErrorType errorType, int errorCode, String errorMessage, IOException exception) {
        Logger.debug(LiveFragment.TAG, "sendTuringPackage onFailed:" + errorType + ",code=" + errorCode + ",s=" + errorMessage);
    }

}
