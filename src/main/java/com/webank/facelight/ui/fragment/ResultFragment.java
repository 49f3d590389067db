/*
 * Shows the final face-verification result and reports it to the SDK's verify listener. onCreate
 * copies the outcome (local error, server success, codes, messages, scores, retry flag) from the
 * arguments bundle and takes the first captured image from the CloudFaceVerifySdk singleton.
 * initViews relies on those fields to choose the icon, the buttons and the reason lines. The
 * complete, retry and exit buttons and the back key, whose listener is installed in onResume,
 * share clickHandled, so only the first action runs. Complete, exit and back build a
 * VerifyRequest, pass it to onFinish and close the activity, while retry raises the retry count
 * and returns to the liveness page.
 */
package com.webank.facelight.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.webank.facelight.R;
import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.facelight.verify.CloudFaceVerifySdk;
import com.webank.facelight.verify.model.ErrorInfo;
import com.webank.facelight.verify.model.VerifyRequest;
import com.webank.normal.log.Logger;
import com.webank.simple.wbanalytics.AnalyticsService;

public class ResultFragment extends BaseFragment {

    private ImageView successIcon;

    private ImageView failIcon;

    private TextView tipType;

    private LinearLayout reasonLayout;

    private TextView reasonText;

    private TextView reason2Text;

    private TextView reason3Text;

    private TextView completeButton;

    private TextView retryButton;

    private TextView exitButton;

    /**
     * True when the failure was detected on the device. It is checked before verifySuccess in
     * initViews, and it selects the NativeProcess error domain when the result is reported.
     */
    private boolean localError;

    /**
     * Message shown as the only reason line for a local error; it also becomes the error
     * description in the report.
     */
    private String showMsg;

    boolean verifySuccess; // 是否通过

    /**
     * Value of "isRetry": "0" forbids retrying; any other value allows retry only while the SDK
     * retry count is below 3.
     */
    private String retryFlag;

    CloudFaceVerifySdk verifyController;

    private int errorCode;

    /**
     * Result code. On a server failure a null value shows the generic error text; 51100 and 51200
     * are reported under the CompareNetwork domain.
     */
    String faceCode;

    /**
     * May hold up to three reasons separated by ';', which initViews spreads over the three reason
     * views.
     */
    String faceMsg;

    String sign;

    String liveRate;

    String similarity;

    /**
     * Image of the first capture, taken from the SDK in onCreate and sent only in a successful
     * result.
     */
    private String image;

    /**
     * Set by the first handled click or back press, so a double tap cannot call onFinish twice or
     * both finish and retry.
     */
    boolean clickHandled;

    @Override
    public final void initViews() {
        addLayout(R.layout.wbcf_verify_result_layout);
        hideTitleBar();
        successIcon = (ImageView) findView(R.id.verify_result_sucess);
        failIcon = (ImageView) findView(R.id.verify_result_fail);
        tipType = (TextView) findView(R.id.tip_type);
        reasonLayout = (LinearLayout) findView(R.id.reasonLl);
        reasonText = (TextView) findView(R.id.reason);
        reason2Text = (TextView) findView(R.id.reason2);
        reason3Text = (TextView) findView(R.id.reason3);
        completeButton = (TextView) findClickView(R.id.complete_button);
        retryButton = (TextView) findClickView(R.id.retry_button);
        exitButton = (TextView) findClickView(R.id.exit_button);

        // 本地失败
        if (localError) {
            tipType.setText(R.string.wbcf_verify_failed);
            failIcon.setVisibility(View.VISIBLE);
            // 0-不允许重试
            if (retryFlag.equals("0")) {
                retryButton.setVisibility(View.GONE);
                exitButton.setText(R.string.wbcf_quit_verify);
                exitButton.setTextColor(getResources().getColor(R.color.wbcf_white));
                exitButton.setBackgroundResource(R.drawable.wbcf_button_bg);
            } else {
                // 大于重试次数，不允许重试
                int currentCount = verifyController.getRetryCount();
                if (currentCount < 3) {
                    retryButton.setVisibility(View.VISIBLE);
                } else {
                    retryButton.setVisibility(View.GONE);
                }
            }
            exitButton.setVisibility(View.VISIBLE);
            Logger.debug("FaceResultFragment", "本地错误！errorCode=" + faceCode + "; errorMsg=" + faceMsg
                    + "; showMsg=" + showMsg);
            // A local error shows only showMsg; the second and third reason lines are hidden.
            reasonText.setText(showMsg);
            reason2Text.setVisibility(View.GONE);
            reason3Text.setVisibility(View.GONE);
            return;
        }
        // 服务端判断成功
        if (verifySuccess) {
            tipType.setText(R.string.wbcf_verify_success);
            successIcon.setVisibility(View.VISIBLE);
            reasonLayout.setVisibility(View.GONE);
            completeButton.setVisibility(View.VISIBLE);
        } else {
            tipType.setText(R.string.wbcf_verify_failed);
            failIcon.setVisibility(View.VISIBLE);
            // 0-不允许重试
            if (retryFlag.equals("0")) {
                retryButton.setVisibility(View.GONE);
                exitButton.setText(R.string.wbcf_quit_verify);
                exitButton.setTextColor(getResources().getColor(R.color.wbcf_white));
                exitButton.setBackgroundResource(R.drawable.wbcf_button_bg);
            } else {
                // 大于重试次数，不允许重试
                int currentCount = verifyController.getRetryCount();
                if (currentCount < 3) {
                    retryButton.setVisibility(View.VISIBLE);
                } else {
                    retryButton.setVisibility(View.GONE);
                }
            }
            exitButton.setVisibility(View.VISIBLE);
            // A null code shows the generic error text and returns. Codes 51100 and 51200 show the
            // request-failure string instead of faceMsg. Any other code falls through to the
            // faceMsg split.
            if (faceCode != null) {
                if (faceCode.equals("51100") || faceCode.equals("51200")) {
                    Logger.debug("FaceResultFragment", "faceCode=" + faceCode + ";faceMsg=" + faceMsg);
                    reasonText.setText(getSafeString(R.string.wbcf_request_fail));
                    reason2Text.setVisibility(View.GONE);
                    reason3Text.setVisibility(View.GONE);
                    return;
                }
            } else {
                Logger.error("FaceResultFragment", "FaceResultView showFailView,faceCode is null！");
                reasonText.setText(getSafeString(R.string.wbcf_error_msg));
                reason2Text.setVisibility(View.GONE);
                reason3Text.setVisibility(View.GONE);
                return;
            }
            // Splits on the first two ';'. Example: "a;b;c;d" gives reason1 "a", temp "b;c;d",
            // reason2 "b", temp "c;d", reason3 "cd". "a;b" shows "a" and "b" and hides the third
            // line. "a" is shown whole.
            if (faceMsg != null) {
                Logger.debug("FaceResultFragment", "faceMsg=" + faceMsg);
                if (faceMsg.contains(";")) {
                    int i = faceMsg.indexOf(";");
                    String reason1 = faceMsg.substring(0, i);
                    String temp = faceMsg.substring(i + 1);
                    Logger.debug("FaceResultFragment", "i=" + i + " ;reason1=" + reason1 + " ;temp=" + temp);
                    if (temp.contains(";")) {
                        i = temp.indexOf(";");
                        String reason2 = temp.substring(0, i);
                        temp = temp.substring(i + 1);
                        Logger.debug("FaceResultFragment", "i=" + i + " ;reason2=" + reason2 + " ;temp=" + temp);
                        // Removing the remaining separators merges any fourth and later parts into
                        // the third line.
                        String reason3 = temp.replaceAll(";", "");
                        Logger.debug("FaceResultFragment", "i=" + i + " ;reason3=" + reason3);
                        reasonText.setText(reason1);
                        reason2Text.setText(reason2);
                        reason3Text.setText(reason3);
                    } else {
                        Logger.debug("FaceResultFragment", "no more msg! reason2=" + temp);
                        reasonText.setText(reason1);
                        reason2Text.setText(temp);
                        reason3Text.setVisibility(View.GONE);
                    }
                } else {
                    reasonText.setText(faceMsg);
                    reason2Text.setVisibility(View.GONE);
                    reason3Text.setVisibility(View.GONE);
                }
            } else {
                Logger.error("FaceResultFragment", "faseMsg is null！");
                reasonText.setText(getSafeString(R.string.wbcf_error_msg));
                reason2Text.setVisibility(View.GONE);
                reason3Text.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Bundle data = new Bundle();
        int id = v.getId();
        // Complete reports success with sign, scores, image and a null error, then falls through
        // to finish the activity at the end of the method.
        if (id == R.id.complete_button) {
            if (clickHandled) {
                return;
            }
            clickHandled = true;
            verifyController.setLivenessPassed(true);
            // 回调给上层
            if (verifyController.getVerifyListener() != null) {
                VerifyRequest verifyRequest = new VerifyRequest();
                verifyRequest.setSuccess(true);
                verifyRequest.setAgreementNo(verifyController.getAgreementNo());
                verifyRequest.setSign(sign);
                verifyRequest.setLiveRate(liveRate);
                verifyRequest.setSimilarity(similarity);
                verifyRequest.setUserImage(image);
                verifyRequest.setError(null);
                verifyController.getVerifyListener().onFinish(verifyRequest);
            }
            // A detached fragment returns here without calling finish.
            if (null == getActivity()) {
                return;
            }
        } else if (id == R.id.retry_button) {
            // The count is stored before navigating. For example, a count of 2 becomes 3, so the
            // next result page hides retry. "isTryAgain" tells FaceLiveFragment that this is a
            // repeat attempt.
            if (!clickHandled) {
                clickHandled = true;
                final int count = verifyController.getRetryCount();
                Logger.debug("FaceResultFragment", "origin retryCount=" + count);
                int currentRetryCount = count + 1;
                Logger.debug("FaceResultFragment", "after click retryCount=" + currentRetryCount);
                verifyController.setRetryCount(currentRetryCount);
                AnalyticsService.trackEvent(getActivity(), "resultpage_retry_clicked",
                        "retryCount=" + currentRetryCount, null);
                data.putBoolean("isTryAgain", true);
                ((FaceVerifyActivity) getActivity())
                        .showFragment(FaceVerifyActivity.VerifyPage.FaceLiveFragment, data);
            }
            // Retry returns without reaching finish, so the activity stays open for the new
            // attempt.
            return;
        } else {
            // Clicks on any other view, and repeat clicks after the first, are ignored.
            if (id != R.id.exit_button || clickHandled) {
                return;
            }
            clickHandled = true;
            if (null == getActivity()) {
                return;
            }
            verifyController.setLivenessPassed(true);
            // Without a listener the activity is simply finished. A local error is reported under
            // the NativeProcess domain, with showMsg as the description and faceMsg as the reason.
            if (localError) {
                if (verifyController.getVerifyListener() == null) {
                    getActivity().finish();
                    return;
                }
                VerifyRequest verifyRequest = new VerifyRequest();
                verifyRequest.setSuccess(false);
                verifyRequest.setAgreementNo(verifyController.getAgreementNo());
                verifyRequest.setSign(sign);
                verifyRequest.setLiveRate(liveRate);
                verifyRequest.setSimilarity(similarity);
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.setDomain("WBFaceErrorDomainNativeProcess");
                errorInfo.setCode(faceCode);
                errorInfo.setDesc(showMsg);
                errorInfo.setReason(faceMsg);
                verifyRequest.setError(errorInfo);
                verifyController.getVerifyListener().onFinish(verifyRequest);
            } else {
                if (verifyController.getVerifyListener() == null) {
                    getActivity().finish();
                    return;
                }
                VerifyRequest verifyRequest = new VerifyRequest();
                verifyRequest.setSuccess(false);
                verifyRequest.setAgreementNo(verifyController.getAgreementNo());
                verifyRequest.setSign(sign);
                verifyRequest.setLiveRate(liveRate);
                verifyRequest.setSimilarity(similarity);
                ErrorInfo errorInfo = new ErrorInfo();
                // Network codes take their description from the request-failure string, and other
                // codes take it from faceMsg; in both cases faceMsg is kept as the reason.
                if ("51100".equals(faceCode) || "51200".equals(faceCode)) {
                    errorInfo.setDomain("WBFaceErrorDomainCompareNetwork");
                    errorInfo.setCode(faceCode);
                    errorInfo.setDesc(getSafeString(R.string.wbcf_request_fail));
                } else {
                    errorInfo.setDomain("WBFaceErrorDomainCompareServer");
                    errorInfo.setCode(faceCode);
                    errorInfo.setDesc(faceMsg);
                }
                errorInfo.setReason(faceMsg);
                verifyRequest.setError(errorInfo);
                verifyController.getVerifyListener().onFinish(verifyRequest);
            }
        }
        // 关闭界面
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Making the root view focusable and giving it focus lets back-key events reach the
        // listener below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key is handled only on key-up and only once. Later presses and all
                // other keys return false and are left to normal handling.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (!clickHandled) {
                        clickHandled = true;
                        // 回调给上层
                        if (verifySuccess) {
                            verifyController.setLivenessPassed(true);
                            if (verifyController.getVerifyListener() != null) {
                                VerifyRequest verifyRequest = new VerifyRequest();
                                verifyRequest.setSuccess(true);
                                verifyRequest.setAgreementNo(verifyController.getAgreementNo());
                                verifyRequest.setSign(sign);
                                verifyRequest.setLiveRate(liveRate);
                                verifyRequest.setSimilarity(similarity);
                                verifyRequest.setError(null);
                                verifyController.getVerifyListener().onFinish(verifyRequest);
                            }
                            if (null == getActivity()) {
                                return true;
                            }
                        } else {
                            if (null == getActivity()) {
                                return true;
                            }
                            verifyController.setLivenessPassed(true);
                            if (verifyController.getVerifyListener() != null) {
                                VerifyRequest verifyRequest = new VerifyRequest();
                                verifyRequest.setSuccess(false);
                                verifyRequest.setAgreementNo(verifyController.getAgreementNo());
                                verifyRequest.setSign(sign);
                                verifyRequest.setLiveRate(liveRate);
                                verifyRequest.setSimilarity(similarity);
                                ErrorInfo errorInfo = new ErrorInfo();
                                // localError is tested first, so a local failure whose code is
                                // 51100 is still reported as NativeProcess.
                                if (localError) {
                                    errorInfo.setDomain("WBFaceErrorDomainNativeProcess");
                                    errorInfo.setCode(faceCode);
                                    errorInfo.setDesc(showMsg);
                                } else if ("51100".equals(faceCode) || "51200".equals(faceCode)) {
                                    errorInfo.setDomain("WBFaceErrorDomainCompareNetwork");
                                    errorInfo.setCode(faceCode);
                                    errorInfo.setDesc(getSafeString(R.string.wbcf_request_fail));
                                } else {
                                    errorInfo.setDomain("WBFaceErrorDomainCompareServer");
                                    errorInfo.setCode(faceCode);
                                    errorInfo.setDesc(faceMsg);
                                }
                                errorInfo.setReason(faceMsg);
                                verifyRequest.setError(errorInfo);
                                verifyController.getVerifyListener().onFinish(verifyRequest);
                            }
                        }
                        // 关闭界面
                        getActivity().finish();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Resources are read only while the fragment is attached, because a detached Fragment throws
     * on getResources; otherwise an empty string is returned and logged.
     */
    final String getSafeString(int resId) {
        if (isAdded()) {
            return getResources().getString(resId);
        } else {
            Logger.error("FaceResultFragment", "the faceRecordFragment is not attached to Activity");
            return "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every result field keeps its default: false for the flags, 0 for the
        // int and null for the strings.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            verifySuccess = bundle.getBoolean("FACE_UPLOAD_VERIFY_SUCCESS");
            localError = bundle.getBoolean("faceLocalError");
            showMsg = bundle.getString("faceShowMsg");
            errorCode = bundle.getInt("errorCode");
            faceCode = bundle.getString("faceCode");
            faceMsg = bundle.getString("faceMsg");
            sign = bundle.getString("sign");
            liveRate = bundle.getString("liveRate");
            similarity = bundle.getString("similiraty");
            retryFlag = bundle.getString("isRetry");
        }
        // image stays null when the SDK instance or its first image info is missing, and the
        // success report then carries no image.
        verifyController = CloudFaceVerifySdk.getInstance();
        if (null != verifyController && null != verifyController.getFirstImageInfo()) {
            image = verifyController.getFirstImageInfo().image;
        }
    }
}
