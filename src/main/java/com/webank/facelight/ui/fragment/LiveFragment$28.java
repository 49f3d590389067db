package com.webank.facelight.ui.fragment;

import android.view.View;

import com.webank.facelight.tools.common.ClickTracker;
import com.webank.mbank.wecamera.CameraController;
import com.webank.mbank.wecamera.config.feature.CameraOptions;

final class LiveFragment$28 implements View.OnClickListener {

    final LiveFragment fragment;

    LiveFragment$28(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The button stays disabled until preview start completes, so a second tap cannot start it
        // again in between.
        fragment.startButton.setEnabled(false);
        ClickTracker.track();
        // State is reset and the flow moves to step 2 before the camera preview starts.
        LiveFragment.resetCheckState(fragment);
        fragment.flowController.setStep(2);
        CameraOptions cameraoptions = fragment.cameraManager.getOptions();
        LiveFragment.applyCameraOptions(fragment, cameraoptions);
        fragment.cameraManager.startPreview(fragment.preview, new CameraController.OperationCallback() {
            @Override
            public final void onComplete() {
                fragment.startButton.setEnabled(true);
            }
        });
    }

}
