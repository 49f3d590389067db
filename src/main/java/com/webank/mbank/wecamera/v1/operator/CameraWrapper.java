/*
 * Holds one android.hardware.Camera reference, set at construction and returned as is; it opens,
 * configures and releases nothing itself.
 */
package com.webank.mbank.wecamera.v1.operator;

import android.hardware.Camera;

/**
 * An opened camera (the android.hardware.Camera API).
 */
public final class CameraWrapper {
    private final Camera camera;

    public CameraWrapper(Camera camera) {
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }
}
