/*
 * Drives login: it checks that the chosen client app is installed before authorization, then sends
 * the resulting code through LoginModel and publishes the outcome as an ApiResult on LiveData that
 * starts as Empty. A response with code 0 goes to the shared account view model, starts agreement
 * signing in a separate coroutine, and posts Success with login_code. Other codes and thrown
 * errors are passed to ApiCallHelper along with the callback. The loading view is shown before the
 * request and hidden in finally on every path.
 */
package com.tencent.vesports.business.account.login

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.base.mvp.ApiResult
import com.tencent.vesports.base.mvp.VesBaseViewModel
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.account.resp.LoginResp
import com.tencent.vesports.business.account.qqauth.QqAuthListener
import com.tencent.vesports.stat.TimeStatTracker
import com.tencent.vesports.logger.logE
import com.tencent.vesports.url.ApiCallHelper
import com.tencent.vesports.url.LoadingView
import com.tencent.vesports.url.ResultCallback
import com.tencent.vesports.utils.AppInstallUtils
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
    private val loginModel: LoginModel
) : VesBaseViewModel() {

    /**
     * Kept private so only this class writes state; observers read it through repository.
     */
    private val stateData = MutableLiveData<ApiResult>(ApiResult.Empty)

    val repository: LiveData<ApiResult> = stateData

    /**
     * Only types 1 and 2 act; any other value, or a missing client app, returns without touching
     * stateData.
     */
    fun checkPermissionAndLogin(activity: Activity, loginType: Int, listener: QqAuthListener?) {
        when (loginType) {
            // WeChat
            1 -> {
                if (!AppInstallUtils.isWeChatInstalled(activity)) return
                requestWxAuth()
            }

            // QQ
            2 -> {
                if (!AppInstallUtils.isQQInstalled(activity)) return
                requestAuth(activity, listener)
            }
        }
    }

    /**
     * The whole request runs on Dispatchers.IO, and stateData changes only through this callback,
     * which is reached only via ApiCallHelper.
     */
    fun login(loginType: Int, code: String, loadingView: LoadingView?) {
        val callback = object : ResultCallback<LoginResp> {
            override fun onSuccess(data: BaseResp<LoginResp>) {
                if (data.code == 0) {
                    val accountViewModel = AccountViewModelProvider.getAccountViewModel()
                    accountViewModel.onLoginSuccess(data.data)
                }
                // Signing starts before Success is posted and runs in its own coroutine, so
                // observers may see Success before any agreement request finishes.
                signAgreement()
                stateData.value = ApiResult.Success(data.data.login_code)
            }

            override fun onError(msg: String, code: Int) {
                stateData.value = ApiResult.Error(msg, code)
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            val tag: String = LoginResp::class.java.simpleName
            try {
                loadingView?.showLoading("请稍候…")
                // Start and stop bracket only the network call under the same tag; if requestLogin
                // throws, stopAndReport is skipped.
                TimeStatTracker.startWithSubKey("net_request_time", tag)
                val result = loginModel.requestLogin(loginType, code)
                TimeStatTracker.stopAndReport("net_request_time", tag)
                when (result.code) {
                    0 -> {
                        ApiCallHelper.handleSuccess(
                            resultCallback = callback,
                            needUIOp = true,
                            resp = result
                        )
                        ApiCallHelper.reportResult(tag, "success")
                    }

                    else -> {
                        // 20400 is not reported to the callback
                        if (result.code != ApiCallHelper.CODE_SESSION_INVALID) {
                            // For the session-invalid code the callback is skipped and stateData
                            // keeps its previous value, but the code is still logged, passed to
                            // handleErrorCode and reported as a failure.
                            ApiCallHelper.handleError(
                                resultCallback = callback,
                                needUIOp = true,
                                msg = result.msg,
                                code = result.code
                            )
                        }

                        logE("handleErrorCode: code = ${result.code}, msg = ${result.msg}")
                        ApiCallHelper.handleErrorCode(result)
                        ApiCallHelper.reportResult(
                            tag,
                            "fail",
                            "code=[${result.code}],msg=[${result.msg}]"
                        )
                    }
                }
            } catch (e: Throwable) {
                // Catching Throwable routes any failure in the request or in dispatching to the
                // callback through handleException; cancellation is rethrown.
                if (e is CancellationException) throw e
                ApiCallHelper.handleException(
                    throwable = e,
                    needUIOp = true,
                    resultCallback = callback
                )
                ApiCallHelper.reportResult(tag, "fail", "tag=[${e::class.java.simpleName}],msg=[${e.message}]")
            } finally {
                loadingView?.hideLoading()
            }
        }
    }

    /**
     * 自动签署协议
     */
    private fun signAgreement() {
        // The three calls run in sequence, so one that throws stops the rest; the failure is only
        // logged, and the sign calls' result codes are never checked.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                loginModel.signServiceAgreement()
                loginModel.signPrivacyAgreement()
                loginModel.signMarketingAgreement()
            } catch (e: Exception) {
                logE("signAgreement: ${e.message}")
            }
        }
    }

    companion object {
        @JvmStatic
        fun loginWithDefaults(viewModel: LoginViewModel, activity: Activity) {
            viewModel.checkPermissionAndLogin(activity, 1, null)
        }
    }
}
