package com.webank.facelight.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.tencent.youtu.ytagreflectlivecheck.YTAGReflectLiveCheckInterface;
import com.tencent.youtu.ytagreflectlivecheck.jni.model.YTImageInfo;
import com.webank.facelight.R;
import com.webank.facelight.base.state.ReportState;
import com.webank.facelight.net.GetGradeFaceCompareResult;
import com.webank.facelight.process.LiveStarter;
import com.webank.facelight.process.detect.DetectListener;
import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.facelight.ui.widget.ConfirmDialog;
import com.webank.facelight.ui.widget.FaceMaskView;
import com.webank.facelight.verify.CaptureConfig;
import com.webank.facelight.verify.CloudFaceVerifySdk;
import com.webank.facelight.verify.model.ErrorInfo;
import com.webank.facelight.verify.model.VerifyRequest;
import com.webank.mbank.wecamera.CameraController;
import com.webank.mbank.wecamera.config.feature.CameraOptions;
import com.webank.mbank.wecamera.config.feature.Size;
import com.webank.mbank.wecamera.frame.Frame;
import com.webank.normal.log.Logger;
import com.webank.normal.thread.ThreadUtil;
import com.webank.record.RecordManager;

import java.io.File;
import java.io.IOException;

/**
 * The liveness page of the face check. Step 1 waits for the start tap; step 2 previews the camera
 * until a frame shows a face; step 3 runs the reflection check (the screen flashes the login's
 * colours) while recording; then the data pack is uploaded for the compare, whose answer ends the
 * check: passed, or failed in an error domain. The result goes to the result page, or straight to
 * the SDK's listener when the caller asked for no result pages.
 * (No anonymous classes here: the numbered inner classes LiveFragment$N are files of their own.)
 */
public class LiveFragment extends BaseFragment {
    static final String TAG = "FaceLiveFragment";

    CloudFaceVerifySdk config;
    LiveStarter processor;
    FlowController flowController;
    CameraController cameraManager;
    View preview;
    View startButton;
    FaceMaskView maskView;
    FaceMaskView borderView;
    View tipLayout;
    TextView tipText;
    ConfirmDialog retryDialog;
    Dialog loadingDialog;

    String liveTypes = "";
    ReportState reportState = ReportState.RPT_TIPWAIT;
    String faceCode;
    String faceMsg;
    String encodedPack;
    String selectData;
    String videoPath;
    String retryInfo;
    String sign;
    String liveRate;
    String similarity;

    private float maskAlpha = 1f;
    private DetectListener detectListener;

    @Override
    public void initViews() {
        addLayout(R.layout.wbcf_fragment_face_live);
        hideTitleBar();
        config = CloudFaceVerifySdk.getInstance();
        if (config.getLiveSequences() != null) {
            liveTypes = config.getLiveSequences();
        }
        preview = findView(R.id.wbcf_live_preview);
        maskView = findView(R.id.wbcf_live_mask);
        borderView = findView(R.id.wbcf_live_border);
        tipLayout = findView(R.id.wbcf_live_tip_layout);
        tipText = findView(R.id.wbcf_live_tip_text);
        startButton = findView(R.id.wbcf_live_start);
        startButton.setOnClickListener(new LiveFragment$28(this));
        detectListener = new LiveFragment$29(this);
        cameraManager = new CameraController(getActivity(), this::onFrame);
        videoPath = new File(getActivity().getCacheDir(), "wbcf_live_video").getPath();
        flowController = new FlowController();
        flowController.setStep(1);
        processor = new LiveStarter();
        processor.start(config, new LiveFragment$34(this));
        if (liveTypes.contains("3")) {
            YTAGReflectLiveCheckInterface.getLiveCheckType(config.getColorData(), new LiveFragment$35(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new LiveFragment$22(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cameraManager != null) {
            cameraManager.stopPreview();
        }
        YTAGReflectLiveCheckInterface.cancel();
        RecordManager.getInstance().stop();
    }

    final String getStringRes(int resId) {
        return isAdded() ? getResources().getString(resId) : "";
    }

    final int getColorRes(int resId) {
        return getResources().getColor(resId);
    }

    /** A frame of the preview: looked at for a face in step 2, fed to the reflection check in step 3. */
    private void onFrame(Frame frame) {
        Size size = frame.getSize();
        if (flowController.step == 2) {
            if (!YTAGReflectLiveCheckInterface.hasFace(frame.getData(), size.getWidth(), size.getHeight())) {
                detectListener.onNoFaceDetected();
                return;
            }
            YTImageInfo image = new YTImageInfo();
            image.image = Base64.encodeToString(frame.getData(), 0, size.getWidth() * size.getHeight(), Base64.NO_WRAP);
            config.setFirstImageInfo(image);
            startReflection();
        } else if (flowController.step == 3) {
            RecordManager.getInstance().addFrame(frame.getData());
            YTAGReflectLiveCheckInterface.pushFrame(frame.getData(), size.getWidth(), size.getHeight());
        }
    }

    private void startReflection() {
        flowController.setStep(3);
        reportState = ReportState.RPT_START;
        maskView.setVisibility(View.VISIBLE);
        cameraManager.configure(new LiveFragment$7(this));
        try {
            RecordManager.getInstance().start(videoPath);
            new LiveFragment$17(this, Long.parseLong(config.getRecordTime()), 1000).start();
        } catch (IOException | NumberFormatException e) {
            Logger.error(TAG, "record not started: " + e.getMessage());
        }
        YTAGReflectLiveCheckInterface.start(config.getColorData(), new LiveFragment$36(this), new LiveFragment$3(this));
    }

    /** The check's data is complete: the camera stops and the screen returns to its plain look. */
    final void prepareUpload() {
        cameraManager.stopPreview();
        cameraManager.configure(new LiveFragment$6(this));
        ThreadUtil.runOnUiThread(new LiveFragment$5(this));
    }

    static void startVideoUpload(LiveFragment fragment) {
        fragment.loadingDialog = new Dialog(fragment.getActivity());
        fragment.loadingDialog.setContentView(new TextView(fragment.getActivity()));
        fragment.loadingDialog.show();
        GetGradeFaceCompareResult.requestExec(fragment.encodedPack, fragment.selectData,
                new LiveFragment$UploadCallback(fragment));
    }

    static void hideLoading(LiveFragment fragment) {
        fragment.loadingDialog = null;
    }

    /** Clears what the last attempt found, before the preview starts again. */
    static void resetCheckState(LiveFragment fragment) {
        fragment.faceCode = null;
        fragment.faceMsg = null;
        fragment.sign = null;
        fragment.liveRate = null;
        fragment.similarity = null;
        RecordManager.getInstance().stop();
    }

    static void resetAfterRetry(LiveFragment fragment) {
        fragment.retryDialog = null;
        fragment.reportState = ReportState.RPT_TIPWAIT;
        fragment.cameraManager.stopPreview();
        ThreadUtil.runOnUiThread(new LiveFragment$8(fragment));
        fragment.startButton.setEnabled(true);
    }

    /** The wanted preview: 720p where the settings ask for high pixels, else VGA. */
    static void applyCameraOptions(LiveFragment fragment, CameraOptions options) {
        options.setPreviewSize(CaptureConfig.Holder.INSTANCE.isHighPixel() ? new Size(1280, 720) : new Size(640, 480));
    }

    static float getMaskAlpha(LiveFragment fragment) {
        return fragment.maskAlpha;
    }

    static void setMaskAlpha(LiveFragment fragment, float alpha) {
        fragment.maskAlpha = alpha;
        if (fragment.maskView != null) {
            fragment.maskView.setAlpha(alpha);
        }
    }

    static void cancelByUser(LiveFragment fragment, String reason) {
        fragment.faceCode = "41000";
        fragment.faceMsg = reason;
        fragment.finishWith(false, "WBFaceErrorDomainNativeProcess", "用户取消");
    }

    /** The user declined to try again after a local failure. */
    static void retryUpload(LiveFragment fragment, String code, String msg, String message, String extra) {
        if (fragment.retryDialog != null) {
            fragment.retryDialog.dismiss();
        }
        fragment.faceCode = code;
        fragment.faceMsg = msg;
        fragment.finishWith(false, "WBFaceErrorDomainNativeProcess", message);
    }

    /** A failure: a local one offers another try; others go to the result page or the listener. */
    static void onErrorDomain(LiveFragment fragment, String domain) {
        Logger.info(TAG, "verify failed: " + domain + " code=" + fragment.faceCode + " msg=" + fragment.faceMsg);
        boolean local = "WBFaceErrorDomainNativeProcess".equals(domain);
        if (local && !fragment.config.isShowFailPage()) {
            ThreadUtil.runOnUiThread(new LiveFragment$19(fragment, fragment.getStringRes(R.string.wbcf_verify_failed),
                    fragment.getStringRes(R.string.wbcf_error_msg), fragment.faceCode, fragment.faceMsg, domain));
        } else if (fragment.config.isShowFailPage()) {
            fragment.showResult(false, local);
        } else {
            fragment.finishWith(false, domain, fragment.faceMsg);
        }
    }

    static void onVerifyPassed(LiveFragment fragment) {
        if (fragment.config.isShowSuccessPage()) {
            fragment.showResult(true, false);
        } else {
            fragment.finishWith(true, null, null);
        }
    }

    private void showResult(boolean success, boolean localError) {
        Bundle data = new Bundle();
        data.putBoolean("FACE_UPLOAD_VERIFY_SUCCESS", success);
        data.putBoolean("faceLocalError", localError);
        data.putString("faceShowMsg", getStringRes(R.string.wbcf_error_msg));
        data.putString("faceCode", faceCode);
        data.putString("faceMsg", faceMsg);
        data.putString("sign", sign);
        data.putString("liveRate", liveRate);
        data.putString("similiraty", similarity);
        data.putString("isRetry", retryInfo == null ? "1" : retryInfo);
        ((FaceVerifyActivity) getActivity()).showFragment(FaceVerifyActivity.VerifyPage.FaceResultFragment, data);
    }

    /** Hands the outcome to the SDK's listener and closes the verification screen. */
    private void finishWith(boolean success, String domain, String desc) {
        cameraManager.stopPreview();
        config.setLivenessPassed(success);
        if (config.getVerifyListener() != null) {
            VerifyRequest request = new VerifyRequest();
            request.setSuccess(success);
            request.setAgreementNo(config.getAgreementNo());
            request.setSign(sign);
            request.setLiveRate(liveRate);
            request.setSimilarity(similarity);
            if (success) {
                request.setUserImage(config.getFirstImageInfo() == null ? "" : config.getFirstImageInfo().image);
            } else {
                ErrorInfo error = new ErrorInfo();
                error.setDomain(domain);
                error.setCode(faceCode);
                error.setDesc(desc);
                error.setReason(faceMsg);
                request.setError(error);
            }
            config.getVerifyListener().onFinish(request);
        }
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** The page's steps: what the tip says and whether the start button shows. */
    final class FlowController {
        int step;

        void setStep(int step) {
            this.step = step;
            startButton.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
            tipText.setText(step == 1 ? "请点击开始验证" : step == 2 ? "请正对屏幕" : "请保持不动");
        }

        void uploadVideo() {
            step = 4;
            tipText.setText("上传中");
        }
    }
}
