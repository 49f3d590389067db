// Stand-in for WeBank's camera library (WeCamera) options, part of the camera stand-in
// (CameraController): the preview size of the frames it delivers.
package com.webank.mbank.wecamera.config.feature;

public final class CameraOptions {
    private Size previewSize;

    public Size getPreviewSize() {
        return previewSize;
    }

    public void setPreviewSize(Size previewSize) {
        this.previewSize = previewSize;
    }
}
