/*
 * Immutable flag fixed at construction: true means the front camera, false a back one.
 */
package com.webank.mbank.wecamera.config.feature;

/**
 * Which camera is used: the front (mirrored) one or a back one.
 */
public final class CameraInfo {
    private final boolean front;

    public CameraInfo(boolean front) {
        this.front = front;
    }

    public boolean isFront() {
        return front;
    }
}
