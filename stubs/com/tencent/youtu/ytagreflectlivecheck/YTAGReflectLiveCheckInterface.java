// Stand-in for Youtu's reflection liveness check, under the names the WeBank code uses (its nested
// callback types keep the obfuscated names a_2, b_2 and c_2). The check needs the camera and the
// native library, neither of which is here: nothing runs, so there is nothing to cancel.
package com.tencent.youtu.ytagreflectlivecheck;

import android.graphics.ColorMatrixColorFilter;

import com.tencent.youtu.ytagreflectlivecheck.jni.cppDefine.FullPack;
import com.webank.facelight.net.model.request.actlight.LiveStyleReq;

public final class YTAGReflectLiveCheckInterface {
    private YTAGReflectLiveCheckInterface() {
    }

    public static void cancel() {
    }

    /** Told which live check style the server chose, or why asking failed. */
    public interface a_2 {
        void a(LiveStyleReq resp);

        void a(String code, String errMsg);
    }

    /** Drives the screen during the reflection check: its start, and the colour and alpha to show. */
    public interface b_2 {
        void a(long timeStamp);

        float a();

        void a(ColorMatrixColorFilter filter, float alpha);
    }

    /** Told how the reflection check ended: an error, or the data pack to upload. */
    public interface c_2 {
        void a(int code, String errMsg);

        void a(FullPack pack);
    }
}
