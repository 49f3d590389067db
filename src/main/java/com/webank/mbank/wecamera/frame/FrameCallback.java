/*
 * Lets a frame observer receive FrameParams and be started and stopped.
 */
package com.webank.mbank.wecamera.frame;

/**
 * Observes camera frames.
 */
public interface FrameCallback {

    void configure(FrameParams parameters);

    void start();

    void stop();
}
