package com.webank.facelight.ui.fragment;

import com.tencent.youtu.ytagreflectlivecheck.YTAGReflectLiveCheckInterface;
import com.webank.facelight.net.model.request.actlight.LiveStyleReq;
import com.webank.normal.log.Logger;

final class LiveFragment$35 implements YTAGReflectLiveCheckInterface.a_2 {

    final LiveFragment fragment;

    LiveFragment$35(LiveFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Stores select_data from the response. On failure selectData keeps its previous value and
     * only a log line is written.
     */
    @Override
    public final void a(LiveStyleReq resp) {
        Logger.debug(LiveFragment.TAG, "YTAGReflectLiveCheckInterface.getLiveCheckType onSuccess");
        fragment.selectData = resp.select_data;
    }

    @Override
    public final void a(String code, String errMsg) {
        Logger.debug(LiveFragment.TAG, "YTAGReflectLiveCheckInterface.getLiveCheckType onFailed:1," + code + "," + errMsg);
    }

}
