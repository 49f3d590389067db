package com.tencent.vesports.url

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tencent.vesports.bean.BaseResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs block on the IO dispatcher in scope and hands its BaseResp to callback: code 0 to
 * onSuccess, any other code but 20400 to onError, a throw to onError through ApiCallHelper. The
 * loading view shows while the request runs.
 */
fun <T> serviceApiCall(
    scope: CoroutineScope,
    callback: ResultCallback<T>? = null,
    tag: String? = null,
    loadingView: LoadingView? = null,
    isCallbackOnMainThread: Boolean = true,
    block: suspend () -> BaseResp<T?>?
): Job = scope.launch(Dispatchers.IO) {
    try {
        loadingView?.showLoading("请稍候…")
        val resp = block()!!
        if (resp.code == 0) {
            ApiCallHelper.handleSuccess(callback, isCallbackOnMainThread, resp)
            ApiCallHelper.reportResult(tag, "success")
        } else {
            if (resp.code != ApiCallHelper.CODE_SESSION_INVALID) {
                ApiCallHelper.handleError(callback, isCallbackOnMainThread, resp.msg, resp.code)
            }
            ApiCallHelper.handleErrorCode(resp)
            ApiCallHelper.reportResult(tag, "fail", "code=[${resp.code}],msg=[${resp.msg}]")
        }
    } catch (t: Throwable) {
        ApiCallHelper.handleException(t, callback, isCallbackOnMainThread)
        ApiCallHelper.reportResult(tag, "fail", "tag=[${t.javaClass.simpleName}],msg=[${t.message}]")
    } finally {
        loadingView?.hideLoading()
    }
}

/**
 * The same, in the view model's scope.
 */
fun <T> ViewModel.serviceApiCall(
    loadingView: LoadingView? = null,
    tag: String? = null,
    callback: ResultCallback<T>? = null,
    isCallbackOnMainThread: Boolean = true,
    block: suspend () -> BaseResp<T?>?
): Job = serviceApiCall(viewModelScope, callback, tag, loadingView, isCallbackOnMainThread, block)

/**
 * For a body that is not wrapped in BaseResp: whatever block returns is the success.
 */
fun <T> ViewModel.serviceApiCall(
    loadingView: LoadingView? = null,
    tag: String? = null,
    callback: DataCallback<T>?,
    isCallbackOnMainThread: Boolean = true,
    block: suspend () -> T
): Job = viewModelScope.launch(Dispatchers.IO) {
    try {
        loadingView?.showLoading("请稍候…")
        ApiCallHelper.handleSuccess(callback, isCallbackOnMainThread, block())
        ApiCallHelper.reportResult(tag, "success")
    } catch (t: Throwable) {
        ApiCallHelper.handleException(t, callback, isCallbackOnMainThread)
        ApiCallHelper.reportResult(tag, "fail", "tag=[${t.javaClass.simpleName}],msg=[${t.message}]")
    } finally {
        loadingView?.hideLoading()
    }
}
