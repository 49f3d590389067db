package com.webank.mbank.wecamera.v1.operator;

import android.hardware.Camera;

import com.webank.mbank.wecamera.config.Configurable;

/**
 * A configurator to make effect on origin camera parameters.
 */
public interface ParametersConfigurator extends Configurable {

    /**
     * Receives a freshly fetched parameters copy; the operator applies it afterwards.
     */
    void configure(Camera.Parameters parameters);

}
