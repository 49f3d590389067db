/*
 * Carries frame settings as mutable fields: CameraInfo format, frame rate, Size, width, height and
 * rotation. Each setter returns the same instance so calls can be chained, e.g. new
 * FrameParams().setSize(s).setRotation(90). A field never set keeps the Java default, null for
 * format and size and 0 for the ints. No checks are made, so any value, negatives included, is
 * stored as given.
 */
package com.webank.mbank.wecamera.frame;

import com.webank.mbank.wecamera.config.feature.CameraInfo;
import com.webank.mbank.wecamera.config.feature.Size;

public final class FrameParams {

    private CameraInfo format;
    private int frameRate;

    private Size size;
    private int width;
    private int height;
    private int rotation;

    public final CameraInfo getFormat() {
        return format;
    }

    public final FrameParams setFormat(CameraInfo format) {
        this.format = format;
        return this;
    }

    public final Size getSize() {
        return size;
    }

    public final FrameParams setSize(Size size) {
        this.size = size;
        return this;
    }

    public final int getFrameRate() {
        return frameRate;
    }

    public final FrameParams setFrameRate(int frameRate) {
        this.frameRate = frameRate;
        return this;
    }

    public final int getWidth() {
        return width;
    }

    public final FrameParams setWidth(int width) {
        this.width = width;
        return this;
    }

    public final int getHeight() {
        return height;
    }

    public final FrameParams setHeight(int height) {
        this.height = height;
        return this;
    }

    public final int getRotation() {
        return rotation;
    }

    public final FrameParams setRotation(int rotation) {
        this.rotation = rotation;
        return this;
    }
}
