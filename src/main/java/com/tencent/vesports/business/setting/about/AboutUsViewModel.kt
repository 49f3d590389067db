/*
 * Exposes two boolean LiveData flags telling whether the match-type and anchor-type agreement
 * lists from AgreementModel are non-empty, and offers static helpers that clear agreement red
 * dots. initData launches one coroutine per query in viewModelScope. Each coroutine runs a request
 * wrapper that shows the loading view, times the call and hands the response to a small callback
 * object that writes the matching flag. Non-zero codes and thrown exceptions go through
 * ApiCallHelper and are reported as failures; the callbacks' onError only logs, so failures leave
 * the flags unchanged. Each companion helper marks one red-dot entry as checked, removes it from
 * the shared app-wide red-dot value and posts that value back.
 */
package com.tencent.vesports.business.setting.about

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tencent.vesports.appvm.VesAppViewModel
import com.tencent.vesports.base.mvp.VesBaseViewModel
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.business.reddot.RedDotRepo
import com.tencent.vesports.business.setting.agreement.bean.AgreementInfoList
import com.tencent.vesports.stat.TimeStatTracker
import com.tencent.vesports.logger.logE
import com.tencent.vesports.url.LoadingView
import com.tencent.vesports.url.ResultCallback
import com.tencent.vesports.url.ApiCallHelper
import com.tencent.vesports.url.ApiCallHelper.handleError
import com.tencent.vesports.url.ApiCallHelper.handleException
import com.tencent.vesports.url.ApiCallHelper.handleSuccess
import com.tencent.vesports.url.ApiCallHelper.handleErrorCode as logResponseError
import com.tencent.vesports.url.ApiCallHelper.reportResult as trackResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

class AboutUsViewModel @Inject constructor(private val agreementModel: AgreementModel) : VesBaseViewModel() {

    /**
     * Starts false, so observers see "no match agreement" until a successful response with at
     * least one entry arrives.
     */
    private val matchAgreementState = MutableLiveData(false)
    val matchAgreement: LiveData<Boolean> = matchAgreementState

    private val anchorAgreementState = MutableLiveData(false)
    val anchorAgreement: LiveData<Boolean> = anchorAgreementState

    /**
     * Separate launches let the two queries run concurrently and fail independently; both are
     * cancelled with viewModelScope when the ViewModel is cleared.
     */
    fun initData(loadingView: LoadingView?) {
        viewModelScope.launch {
            serviceApiCallOfTypeOne(loadingView, "match_agreement", MatchAgreementCallback(this@AboutUsViewModel))
        }
        viewModelScope.launch {
            serviceApiCallOfTypeTwo(loadingView, "anchor_agreement", AnchorAgreementCallback(this@AboutUsViewModel))
        }
    }

    /**
     * Declared as a CoroutineScope extension, so `this` in the logE call below is the launching
     * coroutine's scope, not the ViewModel. isCallbackOnMainThread keeps its default of false
     * because initData never passes it, and it is forwarded unchanged to ApiCallHelper.
     */
    private suspend fun CoroutineScope.serviceApiCallOfTypeOne(
        loadingView: LoadingView?, tag: String,
        callback: ResultCallback<AgreementInfoList>,
        isCallbackOnMainThread: Boolean = false
    ) {
        try {
            loadingView?.showLoading("请稍候…")
            // The timer is keyed by "net_request_time" plus the tag, so the two concurrent
            // requests are timed separately; if the request throws, stopAndReport is skipped.
            TimeStatTracker.startWithSubKey("net_request_time", tag)
            val resp = agreementModel.queryAgreementOfTypeOne()
            TimeStatTracker.stopAndReport("net_request_time", tag)
            // Only code 0 counts as success; any other code takes the error branch, even if the
            // response carries data.
            if (resp.code == 0) {
                handleSuccess(callback, isCallbackOnMainThread, resp)
                trackResult(tag, "success")
            } else {
                // On code 20400 the callback gets no onError, but the response is still logged and
                // tracked as a failure below.
                if (resp.code != ApiCallHelper.CODE_SESSION_INVALID) {
                    // 20400 时不回调错误
                    handleError(callback, isCallbackOnMainThread, resp.msg, resp.code)
                }
                logE(this, "handleErrorCode: code = ${resp.code}, msg = ${resp.msg}")
                logResponseError(resp)
                trackResult(tag, "fail", "code=[${resp.code}],msg=[${resp.msg}]")
            }
        } catch (e: Throwable) {
            // Rethrowing cancellation keeps structured cancellation intact; without it, clearing
            // the ViewModel would be reported as a failed request and the coroutine would not end
            // as cancelled.
            if (e is CancellationException) throw e
            handleException(e, callback, isCallbackOnMainThread)
            trackResult(tag, "fail", "tag=[${e.javaClass.simpleName}],msg=[${e.message}]")
        } finally {
            // Runs on success, on an error code, on an exception and on cancellation alike, so
            // each showLoading above is paired with one hideLoading.
            loadingView?.hideLoading()
        }
    }

    /**
     * Same flow as serviceApiCallOfTypeOne, differing only in calling queryAgreementOfTypeTwo; a
     * change to one wrapper needs the same change in the other.
     */
    private suspend fun CoroutineScope.serviceApiCallOfTypeTwo(
        loadingView: LoadingView?, tag: String,
        callback: ResultCallback<AgreementInfoList>,
        isCallbackOnMainThread: Boolean = false
    ) {
        try {
            loadingView?.showLoading("请稍候…")
            TimeStatTracker.startWithSubKey("net_request_time", tag)
            val resp = agreementModel.queryAgreementOfTypeTwo()
            TimeStatTracker.stopAndReport("net_request_time", tag)
            if (resp.code == 0) {
                handleSuccess(callback, isCallbackOnMainThread, resp)
                trackResult(tag, "success")
            } else {
                if (resp.code != ApiCallHelper.CODE_SESSION_INVALID) {
                    // 20400 时不回调错误
                    handleError(callback, isCallbackOnMainThread, resp.msg, resp.code)
                }
                logE(this, "handleErrorCode: code = ${resp.code}, msg = ${resp.msg}")
                logResponseError(resp)
                trackResult(tag, "fail", "code=[${resp.code}],msg=[${resp.msg}]")
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            handleException(e, callback, isCallbackOnMainThread)
            trackResult(tag, "fail", "tag=[${e.javaClass.simpleName}],msg=[${e.message}]")
        } finally {
            loadingView?.hideLoading()
        }
    }


    /**
     * Holds a strong reference to the ViewModel. It writes through .value, which LiveData allows
     * only on the main thread; this is met when the callback is invoked directly from
     * viewModelScope, whose default dispatcher is the main one.
     */
    private class MatchAgreementCallback(private val model: AboutUsViewModel) : ResultCallback<AgreementInfoList> {
        override fun onSuccess(result: BaseResp<AgreementInfoList>) {
            // An empty list yields false, so a successful response with zero agreements looks the
            // same as one that never loaded.
            val list = result.data.agreement_info_list
            model.matchAgreementState.value = list.isNotEmpty()
        }

        override fun onError(errorMsg: String, code: Int) {
            logE(this, "queryMatchAgreement onFault $errorMsg")
        }
    }

    /**
     * Mirrors MatchAgreementCallback but writes anchorAgreementState.
     */
    private class AnchorAgreementCallback(private val model: AboutUsViewModel) : ResultCallback<AgreementInfoList> {
        override fun onSuccess(result: BaseResp<AgreementInfoList>) {
            val list = result.data.agreement_info_list
            model.anchorAgreementState.value = list.isNotEmpty()
        }

        override fun onError(errorMsg: String, code: Int) {
            logE(this, "queryAnchorAgreement onFault $errorMsg")
        }
    }

    companion object {

        /**
         * If the app-wide red-dot value is null, nothing happens. Otherwise the privacy-policy
         * entry is reported to RedDotRepo as checked, removed from that same object, and the
         * mutated object is posted back so observers are notified asynchronously.
         */
        fun clearRedDotOne() {
            val temp = VesAppViewModel.getInstance().redDotLiveData
            temp.value?.let {
                RedDotRepo.check(it.findPrivacyPolicy())
                it.removePrivacyPolicy()
                temp.postValue(it)
            }
        }

        /**
         * Same pattern for the user-agreement entry; the five helpers differ only in which
         * find/remove pair they call.
         */
        fun clearRedDotTwo() {
            val temp = VesAppViewModel.getInstance().redDotLiveData
            temp.value?.let {
                RedDotRepo.check(it.findUserAgreement())
                it.removeUserAgreement()
                temp.postValue(it)
            }
        }

        fun clearRedDotThree() {
            val temp = VesAppViewModel.getInstance().redDotLiveData
            temp.value?.let {
                RedDotRepo.check(it.findChildrenPrivacyPolicy())
                it.removeChildrenPrivacyPolicy()
                temp.postValue(it)
            }
        }

        fun clearRedDotFour() {
            val temp = VesAppViewModel.getInstance().redDotLiveData
            temp.value?.let {
                RedDotRepo.check(it.findUserMatchAgreement())
                it.removeUserMatchAgreement()
                temp.postValue(it)
            }
        }

        fun clearRedDotFive() {
            val temp = VesAppViewModel.getInstance().redDotLiveData
            temp.value?.let {
                RedDotRepo.check(it.findAnchorAgreement())
                it.removeAnchorAgreement()
                temp.postValue(it)
            }
        }
    }

}
