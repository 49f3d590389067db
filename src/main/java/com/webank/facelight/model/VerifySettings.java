package com.webank.facelight.model;

/**
 * Settings of a face verification.
 */
public class VerifySettings {

    /**
     * How the face is checked; GRADE lets the server choose the liveness check by the device's
     * grade.
     */
    public enum VerifyMode {
        GRADE
    }
}
