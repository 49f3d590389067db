package com.webank.mbank.wecamera.orientation;

import com.webank.mbank.wecamera.config.feature.CameraInfo;

/**
 * Util which computes camera display rotation.
 */
public final class RotationUtil {

    /**
     * Example: back camera, sensor 90, degrees 270 gives (90-270+360)%360 = 180. Front camera,
     * sensor 270, degrees 90 gives 0.
     */
    public static int computeDisplayRotation(CameraInfo cameraInfo, int degrees,
                                             int sensorPosition) {
        // A front camera is mirrored, so its angles add up and the result is inverted.
        return cameraInfo.isFront() ? (360 - (sensorPosition + degrees) % 360) % 360
                : (sensorPosition - degrees + 360) % 360;
    }
}
