/*
 * Queries by player tag and API token through GameBindProxy.bsQuery inside a coroutine and hands
 * the response to a ResultCallback. Callers use execute, which delegates to request. request shows
 * the loading view, times the call under tag, and branches on the response code. Code 0 goes to
 * handleSuccess. Other codes go to handleError (except the session-invalid code), the log and
 * handleErrorCode. Thrown errors become error callbacks through execute, while cancellation passes
 * through.
 */
package com.tencent.vesports.base.mvp

import com.google.gson.JsonObject
import com.tencent.vesports.business.identityAuthen.gamebinding.proxy.GameBindProxy
import com.tencent.vesports.stat.TimeStatTracker
import com.tencent.vesports.logger.logE
import com.tencent.vesports.url.ApiCallHelper
import com.tencent.vesports.url.ApiClient
import com.tencent.vesports.url.LoadingView
import com.tencent.vesports.url.ResultCallback
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * 协程版BS查询
 */
class BsQueryCoroutine(
    private val scope: CoroutineScope,
    private val loadingView: LoadingView?,
    private val tag: String,
    private val callback: ResultCallback<*>,
    private val isCallbackOnMainThread: Boolean,
    private val playerTag: String,
    private val apiToken: String
) {
    /**
     * Any throwable except cancellation, including one raised by the callbacks, goes to the error
     * callback. The loading view is dismissed on every exit path.
     */
    suspend fun execute() {
        try {
            request()
        } catch (cancellation: CancellationException) {
            // Rethrowing keeps cooperative cancellation working, and the finally block still hides
            // the loading view.
            throw cancellation
        } catch (throwable: Throwable) {
            ApiCallHelper.handleException(throwable, callback, isCallbackOnMainThread)
            ApiCallHelper.reportResult(tag, "fail", "tag=[${throwable.javaClass.simpleName}],msg=[${throwable.message}]")
        } finally {
            loadingView?.hideLoading()
        }

    }

    private suspend fun request() {
        loadingView?.showLoading("请稍候…")

        // Time Track
        TimeStatTracker.startWithSubKey("net_request_time", tag)

        // The request body is flat: {"player_tag":playerTag,"api_token":apiToken}.
        val infoObject = JsonObject().apply {
            addProperty("player_tag", playerTag)
            addProperty("api_token", apiToken)
        }
        val json = ApiClient.instance.create(GameBindProxy::class.java).bsQuery(infoObject)
        // This line is reached only if bsQuery returns. An exception skips it and lands in
        // execute's catch block.
        TimeStatTracker.stopAndReport("net_request_time", tag)
        if (0 == json.code) {
            ApiCallHelper.handleSuccess(callback, isCallbackOnMainThread, json)
            ApiCallHelper.reportResult(tag, "success")
            return
        }
        // 错误码 20400 不回调错误
        if (json.code != ApiCallHelper.CODE_SESSION_INVALID) {
            // For ApiCallHelper.CODE_SESSION_INVALID no error callback is made. Every non-zero
            // code is still logged, passed to handleErrorCode and reported as "fail" below.
            ApiCallHelper.handleError(callback, isCallbackOnMainThread, json.msg, json.code)
        }
        logE(scope, "handleErrorCode: code = ${json.code}, msg = ${json.msg}")
        ApiCallHelper.handleErrorCode(json)
        ApiCallHelper.reportResult(tag,"fail", "code=[${json.code}],msg=[${json.msg}]")
    }
}
