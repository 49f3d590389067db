/*
 * Runs the team-limit check that comes before applying, as a CoroutineScope extension, so callers
 * must invoke it from within a scope. It shows a loading view, times the request under the given
 * tag and queries TeamLimitRepository. ApiCallHelper then routes the outcome to the callback and
 * reports success or failure under the same tag. The loading view is hidden in finally whether the
 * call succeeds, fails or throws.
 */
package com.tencent.vesports.business.main.homepage.repository

import androidx.lifecycle.ViewModel
import com.tencent.vesports.logger.logE
import com.tencent.vesports.stat.TimeStatTracker
import com.tencent.vesports.url.ApiCallHelper
import com.tencent.vesports.url.LoadingView
import com.tencent.vesports.url.ResultCallback
import kotlinx.coroutines.CoroutineScope

class ApplyMatchViewModel : ViewModel() {
    /**
     * Created on the first check, so a ViewModel that never checks never builds the Retrofit
     * service.
     */
    private val repository: TeamLimitRepository by lazy { TeamLimitRepository() }

    suspend fun CoroutineScope.checkBeforeApply(
        loadingView: LoadingView?,
        tag: String,
        callback: ResultCallback<*>?,
        isCallbackOnMainThread: Boolean,
        tournamentId: String,
        gameId: String
    ) {
        try {
            loadingView?.showLoading("请稍候…")
            TimeStatTracker.startWithSubKey("net_request_time", tag)

            val checkTeamNumLimitRes = repository.checkTeamNumLimit(tournamentId, gameId)

            TimeStatTracker.stopAndReport("net_request_time", tag)
            when (checkTeamNumLimitRes.code) {
                // Only business code 0 counts as success; any other code, including a well-formed
                // response, goes to the error branch.
                0 -> {
                    // 业务code返回0默认已经鉴权通过
                    ApiCallHelper.handleSuccess(callback, isCallbackOnMainThread, checkTeamNumLimitRes)
                    ApiCallHelper.reportResult(tag, "success")
                }
                else -> {
                    // 20400 不回调错误，但仍记录日志、提示并上报失败
                    if (checkTeamNumLimitRes.code != ApiCallHelper.CODE_SESSION_INVALID) {
                        ApiCallHelper.handleError(callback, isCallbackOnMainThread, checkTeamNumLimitRes.msg, checkTeamNumLimitRes.code)
                    }
                    logE("handleErrorCode: code = " + checkTeamNumLimitRes.code + ", msg = " + checkTeamNumLimitRes.msg)
                    ApiCallHelper.handleErrorCode(checkTeamNumLimitRes)
                    // The failure report embeds the response, e.g. code=[5],msg=[full] for code 5
                    // and message "full".
                    ApiCallHelper.reportResult(tag, "fail", "code=["+checkTeamNumLimitRes.code+"],msg=["+checkTeamNumLimitRes.msg+"]")
                }
            }
        } catch (e: Throwable) {
            // Any Throwable from the request or from the success handling ends here; the report
            // uses the exception's simple class name and message.
            ApiCallHelper.handleException(e, callback, isCallbackOnMainThread)
            ApiCallHelper.reportResult(tag, "fail", "tag=["+e.javaClass.simpleName+"]"+","+"msg=["+e.message+"]")
        } finally {
            loadingView?.hideLoading()
        }
    }
}
