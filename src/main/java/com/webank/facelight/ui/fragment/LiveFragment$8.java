package com.webank.facelight.ui.fragment;

import android.view.View;

final class LiveFragment$8 implements Runnable {

    final LiveFragment fragment;

    LiveFragment$8(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The null check makes this run harmless before maskView exists.
        if (fragment.maskView != null) {
            fragment.maskView.setVisibility(View.GONE);
        }
    }

}
