/*
 * Checked exception that carries an integer failure type beside its message and cause. The
 * constructor is private, so ofDevice is the only way to build one, and getType returns the number
 * unchanged.
 */
package com.webank.mbank.wecamera.error;

/**
 * A camera failure: its type (which operation failed), a message and the cause.
 */
public final class CameraError extends Exception {
    private final int type;

    private CameraError(int type, String message, Throwable cause) {
        super(message, cause);
        this.type = type;
    }

    /** A failure of the camera device itself. */
    public static CameraError ofDevice(int type, String message, Throwable cause) {
        return new CameraError(type, message, cause);
    }

    public int getType() {
        return type;
    }
}
