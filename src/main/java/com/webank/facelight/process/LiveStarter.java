/*
 * Lets a liveness check begin only when two values the login must leave behind are present: the
 * SDK's live sequences and the static CSRF token. start answers through its callback before it
 * returns. Each starter owns one UiDispatcher, created with it and handed out unchanged, which the
 * liveness page uses to queue its result handling.
 */
package com.webank.facelight.process;

import com.webank.facelight.net.model.Param;
import com.webank.facelight.ui.widget.UiDispatcher;
import com.webank.facelight.verify.CloudFaceVerifySdk;

/**
 * Starts the liveness processing of a verification: checks that the login left what the check needs
 * (its sequence and session), and carries the check's screen updates (getUiHandler).
 */
public final class LiveStarter {
    public interface Callback {
        void onSuccess();

        void onFailed(int errorCode, String errorMsg, String webankAppId);
    }

    private final UiDispatcher uiHandler = new UiDispatcher();

    public UiDispatcher getUiHandler() {
        return uiHandler;
    }

    public void start(CloudFaceVerifySdk sdk, Callback callback) {
        // Both values must be non-null for success; an empty string still passes, and a missing
        // one fails with 41001 and the app id.
        if (sdk.getLiveSequences() == null || Param.getCsrfToken() == null) {
            callback.onFailed(41001, "the face server login has not completed", Param.getAppId());
        } else {
            callback.onSuccess();
        }
    }
}
