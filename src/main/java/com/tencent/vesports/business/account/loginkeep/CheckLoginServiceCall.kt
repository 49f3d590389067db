/*
 * Runs the silent check-login request from the view model's login model and turns its outcome into
 * callback events, a timing stat and a result report under the given tag. A code of 0 takes the
 * success path. Any other code is logged, passed to ApiCallHelper.handleErrorCode and reported as
 * a fail. A non-cancellation throwable goes to exception dispatch. The loading view, if given, is
 * shown first and hidden in finally.
 */
package com.tencent.vesports.business.account.loginkeep

import com.tencent.vesports.bean.account.resp.LoginResp
import com.tencent.vesports.logger.logE
import com.tencent.vesports.stat.TimeStatTracker
import com.tencent.vesports.url.LoadingView
import com.tencent.vesports.url.ResultCallback
import com.tencent.vesports.url.ApiCallHelper
import com.tencent.vesports.url.ApiCallHelper.handleError as dispatchError
import com.tencent.vesports.url.ApiCallHelper.handleException as dispatchException
import com.tencent.vesports.url.ApiCallHelper.handleSuccess as dispatchSuccess
import com.tencent.vesports.url.ApiCallHelper.reportResult as track
import com.tencent.vesports.url.ApiCallHelper.reportResult as trackDetail
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * 静默登录检查请求, 结果分发给 callback
 */
suspend fun checkLoginServiceCall(
    scope: CoroutineScope,
    loadingView: LoadingView?,
    tag: String,
    callback: ResultCallback<LoginResp>?,
    isCallbackOnMainThread: Boolean = true,
    viewModel: LoginKeepViewModel
) {
    try {
        loadingView?.showLoading("请稍候…")
        // Timing covers only the check-login request. It stops before dispatch, so callback
        // work is not counted.
        TimeStatTracker.startWithSubKey("net_request_time", tag)
        val response = viewModel.loginModel.requestLogin()
        TimeStatTracker.stopAndReport("net_request_time", tag)

        when (response.code) {
            0 -> {
                dispatchSuccess(callback, isCallbackOnMainThread, response)
                track(tag, "success")
            }

            else -> {
                // 20400 不回调错误, 但仍记录日志并上报
                if (response.code != ApiCallHelper.CODE_SESSION_INVALID) {
                    // With the session-invalid code the callback gets neither onSuccess nor
                    // onError, so a callback such as CheckLoginStateCallback leaves its state at
                    // its previous value.
                    dispatchError(
                        callback,
                        isCallbackOnMainThread,
                        response.msg,
                        response.code
                    )
                }
                scope.logE("handleErrorCode: code = ${response.code}, msg = ${response.msg}")
                ApiCallHelper.handleErrorCode(response)
                // track and trackDetail are both aliases of ApiCallHelper.reportResult; this form
                // adds a detail string, for example code=[5],msg=[x] for code 5 and message x.
                trackDetail(tag, "fail", "code=[${response.code}],msg=[${response.msg}]")
            }
        }
    } catch (throwable: Throwable) {
        // Any throwable other than cancellation, including one from the request, goes to the
        // callback instead of escaping the coroutine.
        if (throwable is CancellationException) throw throwable
        dispatchException(throwable, callback, isCallbackOnMainThread)
        // A throwable with a null message is reported as msg=[null], since the string template
        // prints null as text.
        trackDetail(tag, "fail", "tag=[${throwable.javaClass.simpleName}],msg=[${throwable.message}]")
    } finally {
        // This also runs when cancellation is rethrown, so a shown loading view is hidden on every
        // exit path.
        loadingView?.hideLoading()
    }
}
