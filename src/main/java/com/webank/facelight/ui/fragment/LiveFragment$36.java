package com.webank.facelight.ui.fragment;

import android.graphics.ColorMatrixColorFilter;

import com.tencent.youtu.ytagreflectlivecheck.YTAGReflectLiveCheckInterface;
import com.webank.normal.log.Logger;
import com.webank.normal.thread.ThreadUtil;

// 反光接口回调
final class LiveFragment$36 implements YTAGReflectLiveCheckInterface.b_2 {

    final LiveFragment fragment;

    LiveFragment$36(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(long timeStamp) {
        Logger.debug(LiveFragment.TAG, "on reflection start " + timeStamp);
    }

    @Override
    public final float a() {
        return LiveFragment.getMaskAlpha(fragment);
    }

    @Override
    public final void a(final ColorMatrixColorFilter filter, final float alpha) {
        // Filter and alpha may arrive off the UI thread, so they are applied on it.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // A missing maskView skips the filter, but the alpha is still set.
                if ((fragment.maskView != null)) {
                    fragment.maskView.setmColorMatrixColorFilter(filter);
                }
                LiveFragment.setMaskAlpha(fragment, alpha);
            }
        });
    }

}
