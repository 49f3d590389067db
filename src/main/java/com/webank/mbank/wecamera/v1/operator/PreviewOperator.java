/*
 * Wraps the start and stop preview calls of the one android.hardware.Camera given at construction,
 * and does nothing when that camera is null. Anything the camera throws is caught and reported
 * through ErrorReporter as a device error instead of reaching the caller.
 */
package com.webank.mbank.wecamera.v1.operator;

import android.hardware.Camera;

import com.webank.mbank.wecamera.error.CameraError;
import com.webank.mbank.wecamera.error.ErrorReporter;
import com.webank.mbank.wecamera.log.WeCameraLog;

/**
 * Preview operator to make effect preview methods on {@link android.hardware.Camera}.
 */
public final class PreviewOperator {

    private Camera camera;

    public PreviewOperator(Camera camera) {
        this.camera = camera;
    }

    public final void startPreview() {
        if (camera != null) {
            WeCameraLog.debug("V1PreviewOperator", "startPreview");
            try {
                camera.startPreview();
            } catch (Throwable e) {
                // Code 3 marks a start failure, distinguishing it from the stop failure reported
                // with code 8.
                ErrorReporter.report(CameraError.ofDevice(
                                3,
                                "start preview failed", e));
            }
        }
    }

    public final void stopPreview() {
        if (camera != null) {
            try {
                WeCameraLog.debug("V1PreviewOperator", "stopPreview");
                camera.stopPreview();
            } catch (Throwable e) {
                // Catching Throwable means a failed stop never propagates, so teardown code
                // calling this continues.
                ErrorReporter.report(CameraError.ofDevice(
                                8,
                                "stop preview failed", e));
            }
        }
    }
}
