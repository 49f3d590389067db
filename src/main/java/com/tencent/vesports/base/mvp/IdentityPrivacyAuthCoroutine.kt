/*
 * Submits identity verification data and a token through UserProxy inside a coroutine, showing a
 * loading view while it runs and timing the call under the tag. The response code decides the
 * route: zero goes to the success callback, and any other code goes to error handling and failure
 * reporting. Thrown exceptions other than cancellation go to the exception handler, and the
 * loading view is hidden on every exit.
 */
package com.tencent.vesports.base.mvp

import com.tencent.vesports.business.account.proxy.UserProxy
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tencent.vesports.stat.TimeStatTracker
import com.tencent.vesports.logger.logE
import com.tencent.vesports.url.ApiCallHelper
import com.tencent.vesports.url.ApiClient
import com.tencent.vesports.url.LoadingView
import com.tencent.vesports.url.ResultCallback
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class IdentityPrivacyAuthCoroutine(private val loadingView: LoadingView?, private val tag: String, private val callback: ResultCallback<*>, private val isCallbackOnMainThread: Boolean, private val data: String, private val token: String) {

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
            // data must parse as a JSON object; a parse failure throws here, is handled by the
            // catch below, and no request is sent.
            params.add("reg_obj", Gson().fromJson(data, JsonObject::class.java))
            params.addProperty("token", token)

            val primaryProxy = ApiClient.instance.create(UserProxy::class.java)
            val result = primaryProxy.submitIdAuth(params)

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
            // Rethrowing cancellation lets the scope stop normally instead of the cancellation
            // being reported to the callback as a failure.
            if (e is CancellationException) throw e
            // 处理异常
            ApiCallHelper.handleException(e, callback, isCallbackOnMainThread)
            ApiCallHelper.reportResult(tag, "fail", "tag=[${e.javaClass.simpleName}],msg=[${e.message}]")
        } finally {
            loadingView?.hideLoading()
        }
    }
}
