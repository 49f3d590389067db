/*
 * Requests version information through MainProxy in a coroutine, sending the given version number
 * and the delegate's mode as plat in a JSON body. The call shows loading, times itself under the
 * tag, sends a zero response code to the success callback and other codes to error handling and
 * failure reporting, forwards non-cancellation exceptions to the exception handler, and hides
 * loading in finally.
 */
package com.tencent.vesports.base.mvp

import com.tencent.vesports.business.main.proxy.MainProxy
import com.google.gson.JsonObject
import com.tencent.vesports.stat.TimeStatTracker
import com.tencent.vesports.logger.logE
import com.tencent.vesports.url.ApiCallHelper
import com.tencent.vesports.url.ApiClient
import com.tencent.vesports.url.LoadingView
import com.tencent.vesports.url.ResultCallback
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class VersionInfoCoroutine(private val loadingView: LoadingView?, private val tag: String, private val callback: ResultCallback<*>, private val isCallbackOnMainThread: Boolean, private val baseDelegate: AuthDelegate, private val version: Int) {

    /**
     * 执行网络请求
     *
     * @param scope CoroutineScope
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            loadingView?.showLoading("请稍候…")

            TimeStatTracker.startWithSubKey("net_request_time", tag)
            val params = JsonObject()
            params.addProperty("version", version)
            // mode is read when invoke runs, not at construction, so the delegate's value at
            // request time is the one sent.
            params.addProperty("plat", baseDelegate.mode)


            val primaryProxy = ApiClient.instance.create(MainProxy::class.java)
            val result = primaryProxy.getVersionInfo(params)

            TimeStatTracker.stopAndReport("net_request_time", tag)

            if (result.code == 0) {
                ApiCallHelper.handleSuccess(callback, isCallbackOnMainThread, result)
                ApiCallHelper.reportResult(tag, "success")
            } else {
                // 非 20400 错误码时回调错误
                if (result.code != ApiCallHelper.CODE_SESSION_INVALID) {
                    ApiCallHelper.handleError(callback, isCallbackOnMainThread, result.msg, result.code)
                }
                scope.logE("handleErrorCode: code = ${result.code}, msg = ${result.msg}")
                ApiCallHelper.handleErrorCode(result)
                ApiCallHelper.reportResult(tag, "fail", "code=[${result.code}],msg=[${result.msg}]")
            }
        } catch (e: Throwable) {
            // Cancellation must propagate so the scope can finish; catching it here would report
            // it as a failed request.
            if (e is CancellationException) throw e
            // 处理异常
            ApiCallHelper.handleException(e, callback, isCallbackOnMainThread)
            ApiCallHelper.reportResult(tag, "fail", "tag=[${e.javaClass.simpleName}],msg=[${e.message}]")
        } finally {
            // Runs after success, error code, exception and cancellation alike, so the loading
            // view shown above is hidden on every exit.
            loadingView?.hideLoading()
        }
    }
}
