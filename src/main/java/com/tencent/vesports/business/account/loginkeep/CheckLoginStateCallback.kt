/*
 * Handles the result of the silent check-login request. On success it records the login on the
 * shared account view model, starts a request that signs three agreements, and publishes the data
 * to the check-login state. On error it publishes the error and shows a toast.
 */
package com.tencent.vesports.business.account.loginkeep

import androidx.lifecycle.viewModelScope
import com.tencent.vesports.VesportsApplication
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.base.mvp.ApiResult
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.account.resp.LoginResp
import com.tencent.vesports.url.ResultCallback
import com.tencent.vesports.url.serviceApiCall
import com.tencent.vesports.utils.ToastUtils2

/**
 * 静默登录状态检查结果返回处理
 */
public class CheckLoginStateCallback(
    private val model: LoginKeepViewModel
) : ResultCallback<LoginResp> {
    override fun onSuccess(result: BaseResp<LoginResp>) {
        if (result.code == 0) {
            AccountViewModelProvider.accountViewModel.onLoginSuccess(result.data)
        }
        // The signing request gets no loading view and no callback, so nothing here observes
        // whether the three agreements were signed.
        serviceApiCall<Void>(model.viewModelScope, null, null) {
            model.loginModel.signServiceAgreement()
            model.loginModel.signPrivacyAgreement()
            model.loginModel.signMarketingAgreement()
        }
        // The state is written through value, so this must run on the main thread; checkLoginState
        // asks checkLoginServiceCall for main-thread callbacks.
        model.mutableCheckLoginState.value = ApiResult.Success(result.data)
    }

    override fun onError(errorMsg: String, code: Int) {
        model.mutableCheckLoginState.value = ApiResult.Error(errorMsg, code)
        ToastUtils2.showToast(
            VesportsApplication.app!!, "登录失败", 0
        )
    }
}
