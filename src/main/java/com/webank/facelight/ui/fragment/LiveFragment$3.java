package com.webank.facelight.ui.fragment;

import com.tencent.youtu.ytagreflectlivecheck.YTAGReflectLiveCheckInterface;
import com.tencent.youtu.ytagreflectlivecheck.jni.cppDefine.FullPack;
import com.webank.facelight.base.state.ReportState;
import com.webank.facelight.tools.PackEncoder;
import com.webank.facelight.ui.widget.UiDispatcher;
import com.webank.normal.log.Logger;
import com.webank.normal.thread.ThreadUtil;

/**
 * Result callbacks for the reflection liveness start. Both paths set reportState to RPT_FINISH and
 * end with prepareUpload.
 */
final class LiveFragment$3 implements YTAGReflectLiveCheckInterface.c_2 {

    final LiveFragment val$fragment;

    LiveFragment$3(LiveFragment fragment) {
        val$fragment = fragment;
    }

    @Override
    public final void a(int iCode, String errMsg) {
        val$fragment.reportState = ReportState.RPT_FINISH;
        val$fragment.faceCode = "41009";
        // The earlier faceMsg is kept and the native code and message are appended, e.g. "msg"
        // becomes "msg,3,err".
        val$fragment.faceMsg = val$fragment.faceMsg + "," + iCode + "," + errMsg;
        // The error is reported through the UI thread and then the processor's UI handler.
        // prepareUpload below runs at once, not after it.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                val$fragment.processor.getUiHandler().post(new UiDispatcher.Task() {
                    @Override
                    public final void run() {
                        LiveFragment.onErrorDomain(val$fragment, "WBFaceErrorDomainNativeProcess");
                    }
                });
            }
        });
        val$fragment.prepareUpload();
    }

    @Override
    public final void a(FullPack logInfo) {
        Logger.info(LiveFragment.TAG, "on start succeed!!!!!");
        // The encoded pack is stored before the video upload starts.
        val$fragment.encodedPack = PackEncoder.encode(logInfo.AGin);
        val$fragment.reportState = ReportState.RPT_FINISH;
        LiveFragment.startVideoUpload(val$fragment);
        Logger.debug(LiveFragment.TAG, "onUpload end go to upload");
        val$fragment.flowController.uploadVideo();
        val$fragment.prepareUpload();
    }

}
