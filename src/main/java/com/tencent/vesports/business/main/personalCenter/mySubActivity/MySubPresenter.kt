/*
 * Loads one page of the user's subscription list off the main thread and passes it to the view.
 * getSubscriptionList launches an IO coroutine that builds a SubscriptionCallCoroutine holding the
 * page token and a ResultCallback, then runs it. run times the request and sends a zero code to
 * the success path, and other codes or thrown errors to the error path, through ApiCallHelper. It
 * reports each outcome under the SubLiveRes simple class name as tag. Both callback paths call
 * onSubscriptionsLoaded with whether the page token was empty and a success flag.
 */
package com.tencent.vesports.business.main.personalCenter.mySubActivity

import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.main.resp.getSubLiveRes.SubLiveRes
import com.tencent.vesports.logger.logE
import com.tencent.vesports.logger.logI
import com.tencent.vesports.stat.TimeStatTracker
import com.tencent.vesports.url.ApiCallHelper
import com.tencent.vesports.url.LoadingView
import com.tencent.vesports.url.ResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mvp.ljb.kt.presenter.BaseMvpPresenter

class MySubPresenter : BaseMvpPresenter<MySubActivity, SubscriptionApi>() {
    override fun getModelClass(): Class<SubscriptionApi> {
        return SubscriptionApi::class.java
    }

    fun getSubscriptionList(pageToken: String) {
        // GlobalScope binds the request to no lifecycle, so it runs to the end and then calls
        // getView() whatever state the view is in.
        GlobalScope.launch(Dispatchers.IO) {
            SubscriptionCallCoroutine(
                null,
                SubLiveRes::class.java.simpleName,
                callback = object : ResultCallback<SubLiveRes> {
                    override fun onSuccess(result: BaseResp<SubLiveRes>) {
                        try {
                            logI(message = "getSubscriptionList succ ........")
                            // If the view call throws, the catch below routes to onError, so the
                            // view gets a second call, this time with null data and false.
                            getView().onSubscriptionsLoaded(result.data, pageToken.isEmpty(), true)

                        } catch (e: Exception) {
                            e.printStackTrace()
                            // A null exception message becomes an empty string, and -1 marks a
                            // local failure rather than a server code.
                            onError(e.message ?: "", -1)
                        }

                    }

                    override fun onError(errorMsg: String, code: Int) {
                        logI(message = "getSubscriptionList errorMsg = $errorMsg code = $code")
                        // The page-token flag is still passed on failure, so the view can tell a
                        // failed first load from a failed later page.
                        getView().onSubscriptionsLoaded(null, pageToken.isEmpty(), false )

                    }
                },
                isCallbackOnMainThread = true,
                pageToken = pageToken
            ).run(this)
        }
    }

    private inner class SubscriptionCallCoroutine(
        private val loadingView: LoadingView?,
        private val tag: String,
        private val callback: ResultCallback<SubLiveRes>,
        private val isCallbackOnMainThread: Boolean,
        private val pageToken: String
    ) {
        suspend fun run(scope: CoroutineScope) {
            try {
                // getSubscriptionList passes null here, so showLoading and hideLoading are skipped
                // for this request.
                loadingView?.showLoading("请稍候…")
                TimeStatTracker.startWithSubKey("net_request_time", tag)
                val res = SubscriptionApi.requestSubscriptionList(pageToken)
                // This is reached only when the request returns, so a thrown request leaves the
                // timer unreported.
                TimeStatTracker.stopAndReport("net_request_time", tag)
                // A code of 0 goes to handleSuccess and reports "success". Any other value, for
                // example 500, reaches the view through handleError, is logged, goes to
                // handleErrorCode and is reported as "fail" with "code=[500],msg=[...]".
                when (res.code) {
                    0 -> {
                        ApiCallHelper.handleSuccess(callback, isCallbackOnMainThread, res)
                        ApiCallHelper.reportResult(tag, "success")
                    }
                    else -> {
                        // code 20400 is not forwarded to the callback but still logged as a failure
                        if (res.code != ApiCallHelper.CODE_SESSION_INVALID) {
                            ApiCallHelper.handleError(
                                callback,
                                isCallbackOnMainThread,
                                res.msg,
                                res.code
                            )
                        }
                        // This runs for every nonzero code, including the session-invalid one that
                        // skips the callback.
                        scope.logE(message = "handleErrorCode: code = ${res.code}, msg = ${res.msg}")
                        ApiCallHelper.handleErrorCode(res)
                        ApiCallHelper.reportResult(
                            tag,
                            "fail",
                            "code=[${res.code}],msg=[${res.msg}]"
                        )
                    }
                }
            } catch (t: Throwable) {
                // Catching Throwable also catches coroutine cancellation, which then reaches the
                // callback as an error.
                ApiCallHelper.handleException(t, callback, isCallbackOnMainThread)
                ApiCallHelper.reportResult(tag, "fail", "tag=[${t.javaClass.simpleName}],msg=[${t.message}]")
            } finally {
                // The finally block hides the loader on success, error and exception alike.
                loadingView?.hideLoading()
            }
        }
    }
}
