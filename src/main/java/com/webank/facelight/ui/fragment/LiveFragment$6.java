package com.webank.facelight.ui.fragment;

import android.hardware.Camera;

import com.webank.mbank.wecamera.v1.operator.ParametersConfigurator;

// 自动白平衡解锁
final class LiveFragment$6 implements ParametersConfigurator {
    final LiveFragment val$fragment;

    LiveFragment$6(LiveFragment fragment) {
        val$fragment = fragment;
    }

    @Override
    public final void configure(Camera.Parameters cameraParameters) {
        try {
            // Unlocks auto white balance. If the device rejects the call, only the stack trace is
            // printed and configuration continues.
            cameraParameters.setAutoWhiteBalanceLock(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
