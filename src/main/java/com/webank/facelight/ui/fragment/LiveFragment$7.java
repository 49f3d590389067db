package com.webank.facelight.ui.fragment;

import android.hardware.Camera;

import com.webank.mbank.wecamera.v1.operator.ParametersConfigurator;

// 自动白平衡锁定
final class LiveFragment$7 implements ParametersConfigurator {
    final LiveFragment val$fragment;

    LiveFragment$7(LiveFragment fragment) {
        val$fragment = fragment;
    }

    @Override
    public final void configure(Camera.Parameters cameraParameters) {
        try {
            // Locks auto white balance. If the device rejects the call, only the stack trace is
            // printed and configuration continues.
            cameraParameters.setAutoWhiteBalanceLock(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
