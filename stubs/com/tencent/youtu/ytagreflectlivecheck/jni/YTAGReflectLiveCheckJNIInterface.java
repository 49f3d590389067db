// Stand-in for Youtu's native liveness interface: holds the logger type it reports through. The
// native library is not here, so nothing logs.
package com.tencent.youtu.ytagreflectlivecheck.jni;

public final class YTAGReflectLiveCheckJNIInterface {
    private YTAGReflectLiveCheckJNIInterface() {
    }

    public interface IYtLoggerListener {
        void log(String tag, String message);
    }
}
