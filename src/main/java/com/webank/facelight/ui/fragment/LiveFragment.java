/*
 * One attempt at a time runs on package-private fields that the nested helpers read and write
 * directly, so those fields are the state of the current attempt. FlowController.step routes every
 * camera frame in onFrame, and step 4, set only by uploadVideo, makes later frames be ignored.
 * Library and network callbacks post their view work to the UI thread or to the starter's
 * UiDispatcher. Every outcome goes through onVerifyPassed or onErrorDomain, which choose between
 * the retry dialog, showResult and finishWith; resetCheckState and resetAfterRetry prepare the
 * next attempt.
 */
package com.webank.facelight.ui.fragment;

import android.app.Dialog;
import android.graphics.ColorMatrixColorFilter;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.tencent.youtu.ytagreflectlivecheck.YTAGReflectLiveCheckInterface;
import com.tencent.youtu.ytagreflectlivecheck.jni.YTAGReflectLiveCheckJNIInterface;
import com.tencent.youtu.ytagreflectlivecheck.jni.cppDefine.FullPack;
import com.tencent.youtu.ytagreflectlivecheck.jni.model.YTImageInfo;
import com.webank.facelight.R;
import com.webank.facelight.base.state.ReportState;
import com.webank.facelight.net.GetGradeFaceCompareResult;
import com.webank.facelight.net.model.request.actlight.LiveStyleReq;
import com.webank.facelight.net.model.result.CompareResult;
import com.webank.facelight.process.LiveStarter;
import com.webank.facelight.process.detect.DetectListener;
import com.webank.facelight.tools.PackEncoder;
import com.webank.facelight.tools.common.ClickTracker;
import com.webank.facelight.tools.common.CountDownHelper;
import com.webank.facelight.tools.crypto.CryptoManager;
import com.webank.facelight.tools.util.FileHelper;
import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.facelight.ui.widget.ConfirmDialog;
import com.webank.facelight.ui.widget.FaceMaskView;
import com.webank.facelight.ui.widget.UiDispatcher;
import com.webank.facelight.verify.CaptureConfig;
import com.webank.facelight.verify.CloudFaceVerifySdk;
import com.webank.facelight.verify.model.ErrorInfo;
import com.webank.facelight.verify.model.VerifyRequest;
import com.webank.mbank.http.Callbacks;
import com.webank.mbank.wecamera.CameraController;
import com.webank.mbank.wecamera.config.feature.CameraOptions;
import com.webank.mbank.wecamera.config.feature.Size;
import com.webank.mbank.wecamera.frame.Frame;
import com.webank.mbank.wecamera.v1.operator.ParametersConfigurator;
import com.webank.normal.log.Logger;
import com.webank.normal.thread.ThreadUtil;
import com.webank.record.RecordManager;
import com.webank.simple.wbanalytics.AnalyticsService;

import java.io.File;
import java.io.IOException;

/**
 * The liveness page of the face check. Step 1 waits for the start tap; step 2 previews the camera
 * until a frame shows a face; step 3 runs the reflection check (the screen flashes the login's
 * colours) while recording; then the data pack is uploaded for the compare, whose answer ends the
 * check: passed, or failed in an error domain. The result goes to the result page, or straight to
 * the SDK's listener when the caller asked for no result pages.
 * The helper classes (listeners, callbacks and UI tasks) are nested at the end of this class.
 */
public class LiveFragment extends BaseFragment {
    /**
     * Log tag shared by all the nested helpers.
     */
    static final String TAG = "FaceLiveFragment";

    /**
     * The SDK singleton, which supplies the login's sequences, colour data and record time, the
     * page settings and the listener.
     */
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

    /**
     * Sequence codes from the login. The empty default means contains("3") is false, so every
     * reflection branch is skipped when the login left none.
     */
    String liveTypes = "";
    /**
     * Where the reflection check stands: startReflection sets RPT_START, both start callbacks set
     * RPT_FINISH, and NoFaceListener reads the value to decide whether a running check must be
     * cancelled.
     */
    ReportState reportState = ReportState.RPT_TIPWAIT;
    /**
     * faceCode and faceMsg carry the current outcome; every ending path sets them before
     * onErrorDomain, showResult or finishWith reads them.
     */
    String faceCode;
    String faceMsg;
    /**
     * Set by the success path of ReflectionStartCallback just before startVideoUpload reads it.
     */
    String encodedPack;
    /**
     * Filled later by LiveTypeCallback; it stays null while that query has not answered or if it
     * fails.
     */
    String selectData;
    String videoPath;
    String retryInfo;
    String sign;
    String liveRate;
    String similarity;

    /**
     * Alpha that the reflection library reads and updates through ReflectionListener; it starts
     * fully opaque.
     */
    private float maskAlpha = 1f;
    private DetectListener detectListener;

    @Override
    public void initViews() {
        addLayout(R.layout.wbcf_fragment_face_live);
        hideTitleBar();
        config = CloudFaceVerifySdk.getInstance();
        // The sequences can be null when the login has not run, and liveTypes then keeps its empty
        // default.
        if (config.getLiveSequences() != null) {
            liveTypes = config.getLiveSequences();
        }
        preview = findView(R.id.wbcf_live_preview);
        maskView = findView(R.id.wbcf_live_mask);
        borderView = findView(R.id.wbcf_live_border);
        tipLayout = findView(R.id.wbcf_live_tip_layout);
        tipText = findView(R.id.wbcf_live_tip_text);
        startButton = findView(R.id.wbcf_live_start);
        startButton.setOnClickListener(new StartClickListener(this));
        detectListener = new NoFaceListener(this);
        // Every preview frame goes to onFrame, whose step check decides what each frame does.
        cameraManager = new CameraController(getActivity(), this::onFrame);
        // A fixed name in the cache directory, so each recording overwrites the previous one.
        videoPath = new File(getActivity().getCacheDir(), "wbcf_live_video").getPath();
        flowController = new FlowController();
        // Step 1 is set only after the views are found, because setStep changes the start button
        // and the tip text.
        flowController.setStep(1);
        processor = new LiveStarter();
        // start calls back before it returns, so its result is logged before the type query below
        // is sent.
        processor.start(config, new StartCallback(this));
        // The type query runs only when the sequences contain code "3"; its answer becomes
        // selectData for the upload.
        if (liveTypes.contains("3")) {
            YTAGReflectLiveCheckInterface.getLiveCheckType(config.getColorData(), new LiveTypeCallback(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive key events; otherwise the
        // back-key listener set below never fires.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new BackKeyListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cameraManager != null) {
            cameraManager.stopPreview();
        }
        // Both are stopped unconditionally, so this also runs when no check or recording was ever
        // started.
        YTAGReflectLiveCheckInterface.cancel();
        RecordManager.getInstance().stop();
    }

    /**
     * Returns "" once the fragment is detached, so callbacks that arrive after it left its
     * activity do not throw on getResources.
     */
    final String getStringRes(int resId) {
        return isAdded() ? getResources().getString(resId) : "";
    }

    final int getColorRes(int resId) {
        return getResources().getColor(resId);
    }

    /** A frame of the preview: looked at for a face in step 2, fed to the reflection check in step 3. */
    private void onFrame(Frame frame) {
        Size size = frame.getSize();
        // In step 2 a frame without a face notifies the listener and is dropped; the first frame
        // with a face moves the page to step 3.
        if (flowController.step == 2) {
            if (!YTAGReflectLiveCheckInterface.hasFace(frame.getData(), size.getWidth(), size.getHeight())) {
                detectListener.onNoFaceDetected();
                return;
            }
            YTImageInfo image = new YTImageInfo();
            // Only width×height bytes of the buffer are encoded, e.g. 640×480 gives 307200 bytes,
            // not the whole frame.
            image.image = Base64.encodeToString(frame.getData(), 0, size.getWidth() * size.getHeight(), Base64.NO_WRAP);
            // Stored on the SDK so that finishWith can return it as the user image after a pass.
            config.setFirstImageInfo(image);
            startReflection();
        } else if (flowController.step == 3) {
            RecordManager.getInstance().addFrame(frame.getData());
            YTAGReflectLiveCheckInterface.pushFrame(frame.getData(), size.getWidth(), size.getHeight());
        }
    }

    private void startReflection() {
        // The step changes first, so frames that onFrame handles from now on go to the check
        // instead of back into face search.
        flowController.setStep(3);
        reportState = ReportState.RPT_START;
        maskView.setVisibility(View.VISIBLE);
        // White balance stays locked for the whole check, and prepareUpload unlocks it again.
        cameraManager.configure(new LockWhiteBalance(this));
        try {
            RecordManager.getInstance().start(videoPath);
            // The record time is text from the login, in milliseconds, and the countdown stops the
            // recorder after it, ticking each second. A failed start or a non-numeric time only
            // skips this part; the check below still starts.
            new RecordCountDown(this, Long.parseLong(config.getRecordTime()), 1000).start();
        } catch (IOException | NumberFormatException e) {
            Logger.error(TAG, "record not started: " + e.getMessage());
        }
        // ReflectionListener drives the mask's colour and alpha, and ReflectionStartCallback
        // receives either the final pack or an error code.
        YTAGReflectLiveCheckInterface.start(config.getColorData(), new ReflectionListener(this), new ReflectionStartCallback(this));
    }

    /** The check's data is complete: the camera stops and the screen returns to its plain look. */
    final void prepareUpload() {
        // Called from both start-callback paths; stopping first keeps further frames away from the
        // recorder and the check.
        cameraManager.stopPreview();
        cameraManager.configure(new UnlockWhiteBalance(this));
        // Posted because it changes views, while this method runs on whatever thread the library
        // uses for its callback.
        ThreadUtil.runOnUiThread(new HideMaskTask(this));
    }

    static void startVideoUpload(LiveFragment fragment) {
        // A new dialog is created on every upload; the empty TextView only gives it content.
        fragment.loadingDialog = new Dialog(fragment.getActivity());
        fragment.loadingDialog.setContentView(new TextView(fragment.getActivity()));
        fragment.loadingDialog.show();
        // The pack and selectData are read at this moment, so if the type query has not answered
        // yet, selectData is sent as null.
        GetGradeFaceCompareResult.requestExec(fragment.encodedPack, fragment.selectData,
                new UploadCallback(fragment));
    }

    static void hideLoading(LiveFragment fragment) {
        // Only drops the reference; every caller dismisses the dialog first.
        fragment.loadingDialog = null;
    }

    /** Clears what the last attempt found, before the preview starts again. */
    static void resetCheckState(LiveFragment fragment) {
        // retryInfo, encodedPack and selectData are not cleared here and carry over into the next
        // attempt.
        fragment.faceCode = null;
        fragment.faceMsg = null;
        fragment.sign = null;
        fragment.liveRate = null;
        fragment.similarity = null;
        // Also stops any recording, so the next face search starts without a running recorder.
        RecordManager.getInstance().stop();
    }

    static void resetAfterRetry(LiveFragment fragment) {
        // Run when the user picks to try again; dropping the dialog reference makes the next local
        // failure build a new dialog with its own text.
        fragment.retryDialog = null;
        fragment.reportState = ReportState.RPT_TIPWAIT;
        // The preview stops here, and the next start tap starts it again with fresh options.
        fragment.cameraManager.stopPreview();
        ThreadUtil.runOnUiThread(new HideMaskOnRetry(fragment));
        fragment.startButton.setEnabled(true);
    }

    /** The wanted preview: 720p where the settings ask for high pixels, else VGA. */
    static void applyCameraOptions(LiveFragment fragment, CameraOptions options) {
        // Only the preview size is set; the controller's other options are left as they are.
        options.setPreviewSize(CaptureConfig.Holder.INSTANCE.isHighPixel() ? new Size(1280, 720) : new Size(640, 480));
    }

    static float getMaskAlpha(LiveFragment fragment) {
        return fragment.maskAlpha;
    }

    static void setMaskAlpha(LiveFragment fragment, float alpha) {
        // The value is stored even when no view exists, so getMaskAlpha always returns what the
        // library last asked for.
        fragment.maskAlpha = alpha;
        if (fragment.maskView != null) {
            fragment.maskView.setAlpha(alpha);
        }
    }

    static void cancelByUser(LiveFragment fragment, String reason) {
        // The reason text becomes faceMsg, which finishWith sends as the error reason, while the
        // description passed here is fixed.
        fragment.faceCode = "41000";
        fragment.faceMsg = reason;
        fragment.finishWith(false, "WBFaceErrorDomainNativeProcess", "用户取消");
    }

    /** The user declined to try again after a local failure. */
    static void retryUpload(LiveFragment fragment, String code, String msg, String message, String extra) {
        // The dialog's message text becomes the error description given to the listener, and the
        // saved code and msg replace the current ones.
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
        // Only WBFaceErrorDomainNativeProcess counts as local, so compare network and server
        // failures never get the retry dialog.
        boolean local = "WBFaceErrorDomainNativeProcess".equals(domain);
        // Trace: a native failure with fail pages off shows the retry dialog; with fail pages on,
        // any domain goes to the result page with localError telling the two apart; otherwise the
        // listener gets the domain with faceMsg as the description.
        if (local && !fragment.config.isShowFailPage()) {
            ThreadUtil.runOnUiThread(new ShowRetryDialog(fragment, fragment.getStringRes(R.string.wbcf_verify_failed),
                    fragment.getStringRes(R.string.wbcf_error_msg), fragment.faceCode, fragment.faceMsg, domain));
        } else if (fragment.config.isShowFailPage()) {
            fragment.showResult(false, local);
        } else {
            fragment.finishWith(false, domain, fragment.faceMsg);
        }
    }

    static void onVerifyPassed(LiveFragment fragment) {
        // With success pages off, the listener is told directly and the activity finishes, with no
        // result page.
        if (fragment.config.isShowSuccessPage()) {
            fragment.showResult(true, false);
        } else {
            fragment.finishWith(true, null, null);
        }
    }

    private void showResult(boolean success, boolean localError) {
        // The result page gets the outcome, the codes, the sign and scores, and a generic error
        // text even when the check passed.
        Bundle data = new Bundle();
        data.putBoolean("FACE_UPLOAD_VERIFY_SUCCESS", success);
        data.putBoolean("faceLocalError", localError);
        data.putString("faceShowMsg", getStringRes(R.string.wbcf_error_msg));
        data.putString("faceCode", faceCode);
        data.putString("faceMsg", faceMsg);
        data.putString("sign", sign);
        data.putString("liveRate", liveRate);
        data.putString("similiraty", similarity);
        // A server that never sent a retry flag leaves retryInfo null, which the result page
        // receives as "1".
        data.putString("isRetry", retryInfo == null ? "1" : retryInfo);
        ((FaceVerifyActivity) getActivity()).showFragment(FaceVerifyActivity.VerifyPage.FaceResultFragment, data);
    }

    /** Hands the outcome to the SDK's listener and closes the verification screen. */
    private void finishWith(boolean success, String domain, String desc) {
        // The preview stops first on every ending path, including a cancel by the user.
        cameraManager.stopPreview();
        // The pass flag is stored on the SDK even when no listener is set.
        config.setLivenessPassed(success);
        if (config.getVerifyListener() != null) {
            VerifyRequest request = new VerifyRequest();
            request.setSuccess(success);
            request.setAgreementNo(config.getAgreementNo());
            request.setSign(sign);
            request.setLiveRate(liveRate);
            request.setSimilarity(similarity);
            if (success) {
                // A pass returns the saved face frame's Base64 text, or "" if no frame was saved.
                request.setUserImage(config.getFirstImageInfo() == null ? "" : config.getFirstImageInfo().image);
            } else {
                // A failure carries the domain, faceCode, the given description and faceMsg as the
                // reason; sign and scores are sent in both cases and may be null.
                ErrorInfo error = new ErrorInfo();
                error.setDomain(domain);
                error.setCode(faceCode);
                error.setDesc(desc);
                error.setReason(faceMsg);
                request.setError(error);
            }
            config.getVerifyListener().onFinish(request);
        }
        // getActivity is null once the fragment is detached; the listener has still been told by
        // then.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** The page's steps: what the tip says and whether the start button shows. */
    final class FlowController {
        /**
         * Steps 1 to 3 are set through setStep; 4 is set only through uploadVideo, which changes
         * the tip text and leaves the start button hidden as step 3 left it.
         */
        int step;

        void setStep(int step) {
            this.step = step;
            // Only step 1 shows the start button; each step has its own tip text, and any value
            // other than 1 or 2 gets the step-3 text.
            startButton.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
            tipText.setText(step == 1 ? "请点击开始验证" : step == 2 ? "请正对屏幕" : "请保持不动");
        }

        void uploadVideo() {
            step = 4;
            tipText.setText("上传中");
        }
    }

    static final class StartClickListener implements View.OnClickListener {

        final LiveFragment fragment;

        StartClickListener(LiveFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View view) {
            // The button stays disabled until preview start completes, so a second tap cannot start it
            // again in between.
            fragment.startButton.setEnabled(false);
            // Every tap is counted, including the taps that start a retry.
            ClickTracker.track();
            // State is reset and the flow moves to step 2 before the camera preview starts.
            LiveFragment.resetCheckState(fragment);
            fragment.flowController.setStep(2);
            // The size is applied to the options before startPreview, so it takes effect for this
            // preview.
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

    static final class NoFaceListener implements DetectListener {

        final LiveFragment fragment;

        NoFaceListener(LiveFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onNoFaceDetected() {
            // The detector may call back off the UI thread, so all view changes are posted to it.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    Logger.debug(LiveFragment.TAG, "onDetectNoFaceInFaceLive");
                    // Tracked each time a face is missing, which can be once per frame while step
                    // 2 lasts.
                    AnalyticsService.trackEvent(fragment.getActivity(), "facepage_detect_intermediate", null, null);
                    // Clears the earlier results and stops recording every time the face is lost.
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

    static final class StartCallback implements LiveStarter.Callback {

        /**
         * Holds the fragment; neither callback below reads it.
         */
        final LiveFragment val$fragment;

        StartCallback(LiveFragment fragment) {
            val$fragment = fragment;
        }

        @Override
        public final void onSuccess() {
            // The only effect of a passed precondition is this log line.
            Logger.debug(LiveFragment.TAG, "start success!");
        }

        /**
         * Failure is not handled here; only success is logged.
         */
        @Override
        public final void onFailed(int errorCode, String errorMsg, String webankAppId) {
        }

    }

    static final class LiveTypeCallback implements YTAGReflectLiveCheckInterface.a_2 {

        final LiveFragment fragment;

        LiveTypeCallback(LiveFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Stores select_data from the response. On failure selectData keeps its previous value and
         * only a log line is written.
         */
        @Override
        public final void a(LiveStyleReq resp) {
            Logger.debug(LiveFragment.TAG, "YTAGReflectLiveCheckInterface.getLiveCheckType onSuccess");
            // Runs on the library's callback; startVideoUpload reads whatever value is here when
            // the upload begins.
            fragment.selectData = resp.select_data;
        }

        @Override
        public final void a(String code, String errMsg) {
            Logger.debug(LiveFragment.TAG, "YTAGReflectLiveCheckInterface.getLiveCheckType onFailed:1," + code + "," + errMsg);
        }

    }

    // 系统Back键检测点击
    static final class BackKeyListener implements View.OnKeyListener {

        final LiveFragment fragment;

        BackKeyListener(LiveFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final boolean onKey(View v, int keyCode, KeyEvent event) {
            // Action 1 is KeyEvent.ACTION_UP and key 4 is KEYCODE_BACK. Only the release is consumed,
            // so one press cancels once.
            if ((event.getAction() == 1) && (keyCode == 4)) {
                // Cancels from any step, including during the upload, and finishWith then closes
                // the activity.
                LiveFragment.cancelByUser(fragment, "手机返回键：用户验证中取消");
                return true;
            } else {
                return false;
            }
        }

    }

    // 自动白平衡锁定
    static final class LockWhiteBalance implements ParametersConfigurator {
        final LiveFragment val$fragment;

        LockWhiteBalance(LiveFragment fragment) {
            val$fragment = fragment;
        }

        @Override
        public final void configure(Camera.Parameters cameraParameters) {
            try {
                // Locks auto white balance. If the device rejects the call, only the stack trace is
                // printed and configuration continues.
                cameraParameters.setAutoWhiteBalanceLock(true);
            } catch (Exception ex) {
                // A rejected lock leaves the camera adjusting white balance by itself while the
                // check runs.
                ex.printStackTrace();
            }
        }

    }

    // 计时器，用于控制录像时间
    static final class RecordCountDown extends CountDownHelper {

        final LiveFragment fragment;

        /**
         * l and l1 are passed unchanged to CountDownHelper.
         */
        RecordCountDown(LiveFragment fragment, long l, long l1) {
            // The first value is the total duration and the second the tick interval, both in
            // milliseconds.
            super(l, l1);
            this.fragment = fragment;
        }

        @Override
        public final void onTick() {
        }

        @Override
        public final void onFinish() {
            Logger.info(LiveFragment.TAG, "record finish");
            // Recording stops when the time runs out, whether or not the check has finished;
            // onFrame still calls addFrame for as long as step 3 lasts.
            RecordManager.getInstance().stop();
        }

    }

    // 反光接口回调
    static final class ReflectionListener implements YTAGReflectLiveCheckInterface.b_2 {

        final LiveFragment fragment;

        ReflectionListener(LiveFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void a(long timeStamp) {
            Logger.debug(LiveFragment.TAG, "on reflection start " + timeStamp);
        }

        @Override
        public final float a() {
            // Returns the value last stored through setMaskAlpha, which is 1 before the first
            // change.
            return LiveFragment.getMaskAlpha(fragment);
        }

        @Override
        public final void a(final ColorMatrixColorFilter filter, final float alpha) {
            // Filter and alpha may arrive off the UI thread, so they are applied on it.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // A missing maskView skips the filter, but the alpha is still set.
                    if ((fragment.maskView != null)) {
                        fragment.maskView.setmColorMatrixColorFilter(filter);
                    }
                    // Stores the alpha and applies it to the mask when a mask view exists.
                    LiveFragment.setMaskAlpha(fragment, alpha);
                }
            });
        }

    }

    /**
     * Result callbacks for the reflection liveness start. Both paths set reportState to RPT_FINISH and
     * end with prepareUpload.
     */
    static final class ReflectionStartCallback implements YTAGReflectLiveCheckInterface.c_2 {

        final LiveFragment val$fragment;

        ReflectionStartCallback(LiveFragment fragment) {
            val$fragment = fragment;
        }

        @Override
        public final void a(int iCode, String errMsg) {
            // RPT_FINISH makes a later lost-face callback skip its reset instead of cancelling
            // again.
            val$fragment.reportState = ReportState.RPT_FINISH;
            // resetCheckState left faceMsg null, so after a restart the text begins with "null",
            // e.g. "null,3,err".
            val$fragment.faceCode = "41009";
            // The earlier faceMsg is kept and the native code and message are appended, e.g. "msg"
            // becomes "msg,3,err".
            val$fragment.faceMsg = val$fragment.faceMsg + "," + iCode + "," + errMsg;
            // The error is reported through the UI thread and then the processor's UI handler.
            // prepareUpload below runs at once, not after it.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    val$fragment.processor.getUiHandler().post(new UiDispatcher.Task() {
                        @Override
                        public final void run() {
                            LiveFragment.onErrorDomain(val$fragment, "WBFaceErrorDomainNativeProcess");
                        }
                    });
                }
            });
            val$fragment.prepareUpload();
        }

        @Override
        public final void a(FullPack logInfo) {
            Logger.info(LiveFragment.TAG, "on start succeed!!!!!");
            // The encoded pack is stored before the video upload starts.
            val$fragment.encodedPack = PackEncoder.encode(logInfo.AGin);
            val$fragment.reportState = ReportState.RPT_FINISH;
            // The upload starts while step is still 3 and the camera still runs; frames that
            // arrive before uploadVideo and prepareUpload are still recorded and pushed to the
            // check.
            LiveFragment.startVideoUpload(val$fragment);
            Logger.debug(LiveFragment.TAG, "onUpload end go to upload");
            // Step 4 makes onFrame ignore any frame that arrives after this point.
            val$fragment.flowController.uploadVideo();
            val$fragment.prepareUpload();
        }

    }

    // 自动白平衡解锁
    static final class UnlockWhiteBalance implements ParametersConfigurator {
        final LiveFragment val$fragment;

        UnlockWhiteBalance(LiveFragment fragment) {
            val$fragment = fragment;
        }

        @Override
        public final void configure(Camera.Parameters cameraParameters) {
            try {
                // Unlocks auto white balance. If the device rejects the call, only the stack trace is
                // printed and configuration continues.
                cameraParameters.setAutoWhiteBalanceLock(false);
            } catch (Exception ex) {
                // A rejected unlock leaves the lock set by startReflection in place.
                ex.printStackTrace();
            }
        }
    }

    static final class HideMaskTask implements Runnable {

        final LiveFragment val$fragment;

        HideMaskTask(LiveFragment fragment) {
            val$fragment = fragment;
        }

        @Override
        public final void run() {
            // After the report finishes, the mask is hidden and the border returns to its initial
            // colour.
            Logger.debug(LiveFragment.TAG, "RPT_FINISH! mask gone!");
            val$fragment.maskView.setVisibility(View.GONE);
            // The border goes back to its initial colour, whichever colour the check had set.
            val$fragment.borderView.setBorderColor(val$fragment.getColorRes(R.color.wbcf_initial_border));
        }

    }

    // 上传视频回调
    static final class UploadCallback implements Callbacks.Callback2 {
        final LiveFragment fragment;

        UploadCallback(LiveFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onStart(Callbacks model) {
        }

        @Override
        public final void onFinish() {
            Logger.debug(LiveFragment.TAG, "upload onFinish!");
            // The recorded video is deleted only when the config is not in standard mode; otherwise
            // the file stays.
            if (!fragment.config.isStandardMode()) {
                Logger.debug(LiveFragment.TAG, "standard mode,need delete origin video.");
                // The same fixed path is used for every recording, so a deleted file is simply
                // written again on the next attempt.
                FileHelper.delete(fragment.videoPath);
            }
        }

        @Override
        public final void onFailed(Callbacks model, Callbacks.ErrorType errorType, final int errorCode, final String errorMessage, IOException exception) {
            Logger.error(LiveFragment.TAG, "upload onFailed！" + errorMessage);
            // The analytics event carries the code and the message joined by "+".
            AnalyticsService.trackEvent(fragment.getActivity(), "facepage_upload_response", errorCode + "+" + errorMessage, null);
            // The loading dialog is closed at once, while the error code is set later on the UI
            // handler.
            if (fragment.loadingDialog != null) {
                fragment.loadingDialog.dismiss();
                LiveFragment.hideLoading(fragment);
            }
            // The result is handled on the starter's UiDispatcher, the same queue that the native
            // error path uses.
            fragment.processor.getUiHandler().post(new UiDispatcher.Task() {
                @Override
                public final void run() {
                    // 51100 is set only here, for a failed transport; an empty or missing body
                    // gets 51200 instead.
                    fragment.faceCode = "51100";
                    // Code and message are joined without a separator, e.g. 500 and "timeout" give
                    // "code=500msg=timeout".
                    fragment.faceMsg = ("code=" + errorCode) + "msg=" + errorMessage;
                    LiveFragment.onErrorDomain(fragment, "WBFaceErrorDomainCompareNetwork");
                }
            });
        }

        @Override
        public final void onSuccess(Callbacks nbaModel, Object object) {
            // A response of another type throws ClassCastException here. A null response passes and is
            // handled below.
            final GetGradeFaceCompareResult.GetResultReflectModeResponse baseResponse = (GetGradeFaceCompareResult.GetResultReflectModeResponse) object;
            Logger.debug(LiveFragment.TAG, "upload onSuccess");
            if (fragment.loadingDialog != null) {
                fragment.loadingDialog.dismiss();
                LiveFragment.hideLoading(fragment);
            }
            fragment.processor.getUiHandler().post(new UiDispatcher.Task() {
                @Override
                public final void run() {
                    // A null response or empty enMsg falls through to the 51200 error after the if.
                    if ((baseResponse != null) && (!TextUtils.isEmpty(baseResponse.enMsg))) {
                        String enMsg = baseResponse.enMsg;
                        try {
                            // Any exception from decrypting or reading the result leads to faceCode
                            // 11002 in the catch.
                            CompareResult compareResult = CryptoManager.getInstance().decrypt(enMsg, CompareResult.class);
                            // String concatenation turns a null code into "null", which then fails the
                            // "0" check below.
                            fragment.faceCode = compareResult.code + "";
                            fragment.faceMsg = compareResult.msg;
                            // Sent before the pass check, so every decrypted answer is tracked,
                            // pass or fail.
                            AnalyticsService.trackEvent(fragment.getActivity(), "facepage_upload_response", fragment.faceCode + "+" + fragment.faceMsg, null);
                            Logger.info(LiveFragment.TAG, "Reflect Mode upload success! faceCode:" + fragment.faceCode + "; faceMsg:" + fragment.faceMsg + "; retry=" + compareResult.retry);
                            // An earlier retryInfo is kept when this response carries none.
                            if (compareResult.retry != null) {
                                fragment.retryInfo = compareResult.retry;
                            }
                            // The sign and scores are copied before the code is checked, so a
                            // server failure still passes them on to the result page or the
                            // listener.
                            fragment.sign = compareResult.sign;
                            fragment.liveRate = compareResult.liveRate;
                            fragment.similarity = compareResult.similarity;
                            // Null scores are replaced with placeholder text so later code always gets
                            // a string.
                            if (fragment.liveRate == null) {
                                fragment.liveRate = "分数为空";
                            }
                            if (fragment.similarity == null) {
                                fragment.similarity = "分数为空";
                            }
                            if (fragment.faceCode != null) {
                                // Only "0" counts as passed. Each branch returns, which skips the
                                // shared error tail below.
                                if (fragment.faceCode.equals("0")) {
                                    Logger.info(LiveFragment.TAG, "Reflect Mode verify success! sign=" + compareResult.sign);
                                    LiveFragment.onVerifyPassed(fragment);
                                    return;
                                } else {
                                    Logger.info(LiveFragment.TAG, "Reflect Mode verify failed!");
                                    LiveFragment.onErrorDomain(fragment, "WBFaceErrorDomainCompareServer");
                                    return;
                                }
                            } else {
                                Logger.error(LiveFragment.TAG, "Reflect Mode upload failed! faceCode is null!");
                                fragment.faceCode = "51200";
                                fragment.faceMsg = "Reflect Mode upload failed! faceCode is null!";
                                LiveFragment.onErrorDomain(fragment, "WBFaceErrorDomainCompareServer");
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.info(LiveFragment.TAG, "Compare Result decry failed！" + e.getMessage());
                            // 11002 is set for a failed decrypt or JSON read; the flow then
                            // continues into the shared tail below.
                            fragment.faceCode = "11002";
                            fragment.faceMsg = "Compare Result decry failed！ " + e.getMessage();
                        }
                    } else {
                        Logger.info(LiveFragment.TAG, "Reflect Mode upload failed! baseResponse or enMsg is null！");
                        fragment.faceCode = "51200";
                        fragment.faceMsg = "Reflect Mode upload failed! baseResponse or enMsg is null！";
                    }
                    // This is reached only on a decrypt failure or a missing payload. Any sign set
                    // before an exception is cleared.
                    fragment.sign = null;
                    // The shared tail always reports the server domain, so a local retry is never
                    // offered for these failures.
                    LiveFragment.onErrorDomain(fragment, "WBFaceErrorDomainCompareServer");
                }
            });
        }

    }

    static final class HideMaskOnRetry implements Runnable {

        final LiveFragment fragment;

        HideMaskOnRetry(LiveFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void run() {
            // The null check makes this run harmless before maskView exists.
            if (fragment.maskView != null) {
                fragment.maskView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Shows the retry dialog. It is built only once and reused on later runs.
     */
    static final class ShowRetryDialog implements Runnable {

        final LiveFragment val$fragment;
        final String val$title;
        final String val$message;
        final String val$code;
        final String val$msg;
        final String val$extra;

        /**
         * s to s4 are the title, message, code, msg and extra, in that order.
         */
        ShowRetryDialog(LiveFragment fragment, String s, String s1, String s2, String s3, String s4) {
            val$fragment = fragment;
            val$title = s;
            val$message = s1;
            val$code = s2;
            val$msg = s3;
            val$extra = s4;
        }

        @Override
        public final void run() {
            // A dialog built earlier keeps the first call's title, message and codes; later arguments
            // are then ignored.
            if (val$fragment.retryDialog == null) {
                // Without an activity there is nothing to attach the dialog to.
                if (val$fragment.getActivity() == null) {
                    return;
                }
                // The loading dialog is closed first so it does not stay over the retry prompt.
                if (val$fragment.loadingDialog != null) {
                    val$fragment.loadingDialog.dismiss();
                    LiveFragment.hideLoading(val$fragment);
                }
                val$fragment.retryDialog =
                        (new ConfirmDialog(val$fragment.getActivity())).setTitle(val$title)
                                .setMessage(val$message)
                                .setPositiveText(val$fragment.getStringRes(R.string.wbcf_try_again))
                                .setNegativeText(val$fragment.getStringRes(R.string.wbcf_no_try));
                // Set after the dialog is built, so its background is translucent from the first
                // show.
                val$fragment.retryDialog.getWindow()
                        .setBackgroundDrawableResource(R.color.wbcf_translucent_background);
                val$fragment.retryDialog.setButtonListener(new ConfirmDialog.ButtonListener() {
                    @Override
                    public final void onTryAgain() {
                        // The reference is cleared by resetAfterRetry below, so the next failure
                        // builds a new dialog.
                        if (val$fragment.retryDialog != null) {
                            val$fragment.retryDialog.dismiss();
                        }
                        // On retry, state is reset and the flow goes back to step 1.
                        LiveFragment.resetAfterRetry(val$fragment);
                        val$fragment.flowController.setStep(1);
                    }

                    @Override
                    public final void onNoTry() {
                        // On decline, the saved code, msg, message and extra are passed to
                        // retryUpload.
                        LiveFragment.retryUpload(val$fragment, val$code, val$msg, val$message, val$extra);
                    }

                });
            }
            // The dialog is shown only while the activity exists and is not finishing.
            if (val$fragment.getActivity() != null && !val$fragment.getActivity().isFinishing()) {
                val$fragment.retryDialog.show();
            }
        }

    }

    /**
     * Callback for sending the Turing package. Results are only logged and never change the
     * verification flow.
     */
    static final class TuringCallback implements Callbacks.Callback2 {

        final LiveFragment val$fragment;

        TuringCallback(LiveFragment fragment) {
            val$fragment = fragment;
        }

        @Override
        public final void onStart(Callbacks model) {
        }

        @Override
        public final void onFinish() {
        }

        @Override
        public final void onSuccess(Callbacks model, Object object) {
            // Logs only; the object passed in is not read.
            Logger.debug(LiveFragment.TAG, "sendTuringPackage onSuccess");
        }

        @Override
        public final void onFailed(Callbacks model, Callbacks.ErrorType errorType, int errorCode, String errorMessage, IOException exception) {
            Logger.debug(LiveFragment.TAG, "sendTuringPackage onFailed:" + errorType + ",code=" + errorCode + ",s=" + errorMessage);
        }

    }

    /**
     * Forwards the native liveness library's log lines to Logger at debug level.
     */
    static final class NativeLogForwarder implements YTAGReflectLiveCheckJNIInterface.IYtLoggerListener {
        final LiveFragment fragment;

        NativeLogForwarder(LiveFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void log(String tag, String message) {
            // The library's own tag is kept instead of TAG, so its lines can be filtered apart
            // from the page's.
            Logger.debug(tag, message);
        }
    }
}
