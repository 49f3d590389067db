package com.webank.facelight.ui.fragment;

import com.webank.facelight.process.LiveStarter;
import com.webank.normal.log.Logger;

final class LiveFragment$34 implements LiveStarter.Callback {

    final LiveFragment val$fragment;

    LiveFragment$34(LiveFragment fragment) {
        val$fragment = fragment;
    }

    @Override
    public final void onSuccess() {
        Logger.debug(LiveFragment.TAG, "start success!");
    }

    /**
     * Failure is not handled here; only success is logged.
     */
    @Override
    public final void onFailed(int errorCode, String errorMsg, String webankAppId) {
    }

}
