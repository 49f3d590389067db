package com.webank.facelight.ui.fragment;

import com.tencent.youtu.ytagreflectlivecheck.jni.YTAGReflectLiveCheckJNIInterface;
import com.webank.normal.log.Logger;

/**
 * Forwards the native liveness library's log lines to Logger at debug level.
 */
final class LiveFragment$2 implements YTAGReflectLiveCheckJNIInterface.IYtLoggerListener {
    final LiveFragment fragment;

    LiveFragment$2(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void log(String tag, String message) {
        Logger.debug(tag, message);
    }
}
