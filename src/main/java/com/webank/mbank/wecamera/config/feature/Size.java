/*
 * Immutable width and height pair in pixels, set once by the constructor and only read after that,
 * with no check on sign or zero.
 */
package com.webank.mbank.wecamera.config.feature;

/**
 * A preview or picture size, in pixels.
 */
public final class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
