package com.webank.mbank.wecamera.config;

/**
 * A setting that is applied to the camera.
 */
public interface Configurable {
}
