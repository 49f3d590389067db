package com.webank.facelight.ui.fragment;

import com.webank.facelight.tools.common.CountDownHelper;
import com.webank.normal.log.Logger;
import com.webank.record.RecordManager;

// 计时器，用于控制录像时间
final class LiveFragment$17 extends CountDownHelper {

    final LiveFragment fragment;

    /**
     * l and l1 are passed unchanged to CountDownHelper.
     */
    LiveFragment$17(LiveFragment fragment, long l, long l1) {
        super(l, l1);
        this.fragment = fragment;
    }

    @Override
    public final void onTick() {
    }

    @Override
    public final void onFinish() {
        Logger.info(LiveFragment.TAG, "record finish");
        RecordManager.getInstance().stop();
    }

}
