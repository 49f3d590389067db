package com.webank.facelight.model;

/**
 * Settings of a verification.
 */
public final class VerifySettings {
    private VerifySettings() {
    }

    /** How the face is checked; GRADE is the graded liveness check. */
    public enum VerifyMode {
        GRADE
    }
}
