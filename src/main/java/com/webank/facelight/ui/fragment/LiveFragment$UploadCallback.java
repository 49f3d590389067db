package com.webank.facelight.ui.fragment;

import android.text.TextUtils;

import com.webank.facelight.net.GetGradeFaceCompareResult;
import com.webank.facelight.net.model.result.CompareResult;
import com.webank.facelight.tools.crypto.CryptoManager;
import com.webank.facelight.tools.util.FileHelper;
import com.webank.facelight.ui.widget.UiDispatcher;
import com.webank.mbank.http.Callbacks;
import com.webank.normal.log.Logger;
import com.webank.simple.wbanalytics.AnalyticsService;

import java.io.IOException;

// 上传视频回调
final class LiveFragment$UploadCallback implements Callbacks.Callback2 {
    final LiveFragment fragment;

    LiveFragment$UploadCallback(LiveFragment fragment) {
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
            FileHelper.delete(fragment.videoPath);
        }
    }

    @Override
    public final void onFailed(Callbacks model, Callbacks.ErrorType errorType, final int errorCode, final String errorMessage, IOException exception) {
        Logger.error(LiveFragment.TAG, "upload onFailed！" + errorMessage);
        AnalyticsService.trackEvent(fragment.getActivity(), "facepage_upload_response", errorCode + "+" + errorMessage, null);
        // The loading dialog is closed at once, while the error code is set later on the UI
        // handler.
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
            LiveFragment.hideLoading(fragment);
        }
        fragment.processor.getUiHandler().post(new UiDispatcher.Task() {
            @Override
            public final void run() {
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
                        AnalyticsService.trackEvent(fragment.getActivity(), "facepage_upload_response", fragment.faceCode + "+" + fragment.faceMsg, null);
                        Logger.info(LiveFragment.TAG, "Reflect Mode upload success! faceCode:" + fragment.faceCode + "; faceMsg:" + fragment.faceMsg + "; retry=" + compareResult.retry);
                        // An earlier retryInfo is kept when this response carries none.
                        if (compareResult.retry != null) {
                            fragment.retryInfo = compareResult.retry;
                        }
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
                LiveFragment.onErrorDomain(fragment, "WBFaceErrorDomainCompareServer");
            }
        });
    }

}
