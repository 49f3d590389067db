/*
 * Runs one role-list request with no arguments inside a coroutine and routes the outcome to a
 * callback. Around the request it shows a loading indicator, times the request and reports the
 * result, all keyed by the caller's tag. A response code of 0 passes the whole response to the
 * success handler. Any other code is logged, handled and reported as a failure. Exceptions other
 * than cancellation go to the exception handler instead.
 */
package com.tencent.vesports.base.mvp

import com.tencent.vesports.business.identityAuthen.gamebinding.proxy.GameBindProxy
import com.tencent.vesports.logger.logE
import com.tencent.vesports.url.ApiCallHelper
import com.tencent.vesports.url.ApiClient
import com.tencent.vesports.url.LoadingView
import com.tencent.vesports.url.ResultCallback
import com.tencent.vesports.stat.TimeStatTracker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * This follows getRoleListServiceCall but calls getRoleList with no arguments.
 */
suspend inline fun CoroutineScope.getRoleListDefaultServiceCall(
    loadingView: LoadingView?,
    tag: String,
    callback: ResultCallback<*>,
    isCallbackOnMainThread: Boolean,
) {
    try {
        loadingView?.showLoading("\u8bf7\u7a0d\u5019\u2026")
        TimeStatTracker.startWithSubKey("net_request_time", tag)
        val proxy = ApiClient.instance.create(GameBindProxy::class.java)
        val resp = proxy.getRoleList()
        // If getRoleList throws, this stop is skipped, so timing is reported only for requests
        // that return a response.
        TimeStatTracker.stopAndReport("net_request_time", tag)
        if (resp.code == 0) {
            ApiCallHelper.handleSuccess(callback, isCallbackOnMainThread, resp)
            ApiCallHelper.reportResult(tag, "success")
        } else {
            // code 20400 skips the error callback
            if (resp.code != ApiCallHelper.CODE_SESSION_INVALID) {
                ApiCallHelper.handleError(callback, isCallbackOnMainThread, resp.msg, resp.code)
            }
            this.logE("handleErrorCode: code = ${resp.code}, msg = ${resp.msg}")
            ApiCallHelper.handleErrorCode(resp)
            ApiCallHelper.reportResult(tag, "fail", "code=[${resp.code}],msg=[${resp.msg}]")
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown so that a cancelled scope is not reported as a failed request
        // or passed to the callback.
        if (e is CancellationException) throw e
        ApiCallHelper.handleException(e, callback, isCallbackOnMainThread)
        ApiCallHelper.reportResult(tag, "fail", "tag=[${e::class.java.simpleName}],msg=[${e.message}]")
    } finally {
        loadingView?.hideLoading()
    }
}
