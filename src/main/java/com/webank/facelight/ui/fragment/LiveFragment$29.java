package com.webank.facelight.ui.fragment;

import android.view.View;

import com.tencent.youtu.ytagreflectlivecheck.YTAGReflectLiveCheckInterface;
import com.webank.facelight.R;
import com.webank.facelight.base.state.ReportState;
import com.webank.facelight.process.detect.DetectListener;
import com.webank.normal.log.Logger;
import com.webank.normal.thread.ThreadUtil;
import com.webank.simple.wbanalytics.AnalyticsService;

final class LiveFragment$29 implements DetectListener {

    final LiveFragment fragment;

    LiveFragment$29(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNoFaceDetected() {
        // The detector may call back off the UI thread, so all view changes are posted to it.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                Logger.debug(LiveFragment.TAG, "onDetectNoFaceInFaceLive");
                AnalyticsService.trackEvent(fragment.getActivity(), "facepage_detect_intermediate", null, null);
                LiveFragment.resetCheckState(fragment);
                // The reflection reset applies only when liveTypes contains "3".
                if (fragment.liveTypes.contains("3")) {
                    // The reset is skipped when the state is already RPT_TIPWAIT or RPT_FINISH.
                    // This avoids cancelling a finished check or repeating a reset.
                    if (fragment.reportState != ReportState.RPT_TIPWAIT
                            && fragment.reportState != ReportState.RPT_FINISH) {
                        fragment.maskView.setVisibility(View.GONE);
                        YTAGReflectLiveCheckInterface.cancel();
                        fragment.reportState = ReportState.RPT_TIPWAIT;
                        fragment.maskView.resetAnimation();
                        // With the black theme and a visible tip, the long-tip background and
                        // black text colour are restored.
                        if ((fragment.config.getTheme().equals("black"))
                                && (fragment.tipLayout.getVisibility() == View.VISIBLE)) {
                            fragment.tipLayout
                                    .setBackgroundResource(R.drawable.wbcf_customer_long_tip_bg);
                            fragment.tipText.setTextColor(
                                    fragment.getColorRes(R.color.wbcf_guide_text_black));
                        }
                    } else {
                        Logger.debug(LiveFragment.TAG,
                                "mState=" + String.valueOf(fragment.reportState) + ",no need reset");
                    }
                }
                // The flow returns to step 2 whether or not the reflection check was reset.
                fragment.flowController.setStep(2);
            }
        });
    }

}
