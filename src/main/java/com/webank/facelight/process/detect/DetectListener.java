/*
 * Single-method callback that the liveness page's step-2 frame handler calls once for every frame
 * without a face.
 */
package com.webank.facelight.process.detect;

/**
 * Told when the frames handed to the face detector show no face.
 */
public interface DetectListener {
    void onNoFaceDetected();
}
