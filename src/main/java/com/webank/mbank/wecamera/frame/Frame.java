/*
 * Holds one camera frame: its Size, raw byte data, width, height and CameraInfo, all set by the
 * constructor, of which only size and data can be read back.
 */
package com.webank.mbank.wecamera.frame;

import com.webank.mbank.wecamera.config.feature.CameraInfo;
import com.webank.mbank.wecamera.config.feature.Size;

/**
 * A camera frame with its size, data and camera info.
 */
public final class Frame {

    private Size size;
    private byte[] data;
    private int width;
    private int height;
    private CameraInfo format;

    /**
     * Height comes before width in this parameter list, so pass them in that order.
     */
    public Frame(Size size, byte[] data, int height, int width, CameraInfo format) {
        this.size = size;
        this.data = data;
        this.height = height;
        this.width = width;
        this.format = format;
    }

    public final Size getSize() {
        return size;
    }

    public final byte[] getData() {
        return data;
    }

}
