package com.webank.facelight.ui.fragment;

import android.view.View;

import com.webank.facelight.R;
import com.webank.normal.log.Logger;

final class LiveFragment$5 implements Runnable {

    final LiveFragment val$fragment;

    LiveFragment$5(LiveFragment fragment) {
        val$fragment = fragment;
    }

    @Override
    public final void run() {
        // After the report finishes, the mask is hidden and the border returns to its initial
        // colour.
        Logger.debug(LiveFragment.TAG, "RPT_FINISH! mask gone!");
        val$fragment.maskView.setVisibility(View.GONE);
        val$fragment.borderView.setBorderColor(val$fragment.getColorRes(R.color.wbcf_initial_border));
    }

}
