/*
 * Runs one role-list request inside a coroutine and routes its outcome to a callback. The gameId,
 * playId, accType, partition and area values go straight to getRoleList, and accType and area may
 * be null. Around the call it shows and hides a loading indicator, times the request and reports
 * success or failure under the caller's tag. Code 0 counts as success and hands the full response
 * to the callback. Thrown exceptions other than cancellation go to the exception handler.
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

suspend inline fun CoroutineScope.getRoleListServiceCall(
    loadingView: LoadingView?,
    tag: String,
    callback: ResultCallback<*>,
    isCallbackOnMainThread: Boolean,
    gameId: String,
    playId: Int,
    accType: Int?,
    partition: Int,
    area: Int?
) {
    try {
        loadingView?.showLoading("\u8bf7\u7a0d\u5019\u2026")
        TimeStatTracker.startWithSubKey("net_request_time", tag)
        val proxy = ApiClient.instance.create(GameBindProxy::class.java)
        val resp = proxy.getRoleList(gameId, playId, accType, partition, area)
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
            // handleErrorCode runs for every non-zero code, including the session-invalid code
            // whose callback is skipped above.
            ApiCallHelper.handleErrorCode(resp)
            ApiCallHelper.reportResult(tag, "fail", "code=[${resp.code}],msg=[${resp.msg}]")
        }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        ApiCallHelper.handleException(e, callback, isCallbackOnMainThread)
        ApiCallHelper.reportResult(tag, "fail", "tag=[${e::class.java.simpleName}],msg=[${e.message}]")
    } finally {
        // This runs on every exit path, including rethrown cancellation, so the indicator shown
        // before the request is always hidden.
        loadingView?.hideLoading()
    }
}
