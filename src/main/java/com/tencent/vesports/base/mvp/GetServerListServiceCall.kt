/*
 * Fetches a ServerList from a URL the caller supplies and passes it to a typed data callback.
 * While the request runs it shows a loading indicator and times the request under the caller's
 * tag. Failure reporting and cleanup follow the same pattern as the role-list calls.
 */
package com.tencent.vesports.base.mvp

import com.tencent.vesports.bean.bindGame.ServerList
import com.tencent.vesports.business.identityAuthen.gamebinding.proxy.GameBindProxy
import com.tencent.vesports.url.ApiCallHelper
import com.tencent.vesports.url.ApiClient
import com.tencent.vesports.url.DataCallback
import com.tencent.vesports.url.LoadingView
import com.tencent.vesports.stat.TimeStatTracker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * No response code is checked: any returned data counts as success, and only a thrown exception
 * fails.
 */
suspend inline fun CoroutineScope.getServerListServiceCall(
    loadingView: LoadingView?,
    tag: String,
    callback: DataCallback<ServerList>,
    isCallbackOnMainThread: Boolean,
    url: String
) {
    try {
        loadingView?.showLoading("\u8bf7\u7a0d\u5019\u2026")
        // Timing is keyed by the tag alone, unlike the role-list calls, which use a shared key
        // with the tag as a sub-key.
        TimeStatTracker.start(tag)
        val data = ApiClient.instance.create(GameBindProxy::class.java).getServerList(url)
        TimeStatTracker.stopAndReport(tag)
        ApiCallHelper.handleSuccess(callback, isCallbackOnMainThread, data)
        ApiCallHelper.reportResult(tag, "success")
    } catch (e: Throwable) {
        // Cancellation propagates, and any other exception reaches the callback as a failure.
        if (e is CancellationException) throw e
        ApiCallHelper.handleException(e, callback, isCallbackOnMainThread)
        ApiCallHelper.reportResult(tag, "fail", "tag=[${e::class.java.simpleName}],msg=[${e.message}]")
    } finally {
        loadingView?.hideLoading()
    }
}
