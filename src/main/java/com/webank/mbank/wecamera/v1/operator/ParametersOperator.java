package com.webank.mbank.wecamera.v1.operator;

import android.hardware.Camera;

import com.webank.mbank.wecamera.log.WeCameraLog;

import java.util.ArrayList;
import java.util.List;

/**
 * A parameters wrap of {@link android.hardware.Camera.Parameters}.
 * It caches configurators and applies them to the camera's parameters.
 */
public final class ParametersOperator {

    private List<ParametersConfigurator> configurators = new ArrayList<>();

    /**
     * Null and already-added configurators (compared by equals) are ignored, so each runs at most
     * once per apply.
     */
    public final void addConfigurator(ParametersConfigurator configurator) {
        if (configurator != null && !configurators.contains(configurator)) {
            configurators.add(configurator);
        }
    }

    /**
     * Apply each configurator to the camera parameters one by one,
     * rolling back to the previous parameters when one fails.
     *
     * @param cameraWrapper Camera wrapper.
     */
    public final void applyConfigurators(CameraWrapper cameraWrapper) {
        Camera camera = cameraWrapper.getCamera();

        // Each configurator gets its own fetch and set, so a failure rolls back only that step and
        // earlier steps stay applied.
        for (int i = 0; i < configurators.size(); i++) {
            // Fetched separately from paras so the configurator's edits never reach the rollback
            // snapshot.
            Camera.Parameters originalParas = camera.getParameters();
            Camera.Parameters paras = camera.getParameters();
            // An exception from configure itself is outside the try and ends the loop.
            configurators.get(i).configure(paras);
            try {
                camera.setParameters(paras);
                WeCameraLog.debug("V1ParasOperator", "set config success.");
            } catch (Exception e) {
                WeCameraLog.warnin("V1ParasOperator",
                                "set config failed,rollback:" + originalParas);
                e.printStackTrace();
                // A failed rollback is only logged, and the loop continues with the next
                // configurator.
                if (originalParas != null) {
                    try {
                        camera.setParameters(originalParas);
                    } catch (Exception rollbackException) {
                        WeCameraLog.warnin("V1ParasOperator",
                                        "set origin config failed:" + i
                                                        + "," + rollbackException.getMessage());
                        rollbackException.printStackTrace();
                    }
                }
            }
        }
    }
}
