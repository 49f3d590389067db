/*
 * Holds two process-wide flags in Holder.INSTANCE, which is created when Holder is first used;
 * both flags start false. Once highPixel is set, it cannot be cleared, because no method turns it
 * back off.
 */
package com.webank.facelight.verify;

/**
 * Capture settings, one instance per process: whether to capture at the high pixel setting (720p)
 * and whether the captured data is uploaded.
 */
public final class CaptureConfig {
    private boolean highPixel;
    private boolean uploadEnabled;

    public static final class Holder {
        public static final CaptureConfig INSTANCE = new CaptureConfig();
    }

    public void useHighPixel() {
        highPixel = true;
    }

    public boolean isHighPixel() {
        return highPixel;
    }

    public void setUploadEnabled(boolean uploadEnabled) {
        this.uploadEnabled = uploadEnabled;
    }
}
