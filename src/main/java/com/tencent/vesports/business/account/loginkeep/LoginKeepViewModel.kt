/*
 * Holds two LiveData streams, one for the silent check-login and one for the code-based login, and
 * both start at ApiResult.Empty. checkLoginState launches checkLoginServiceCall with a
 * CheckLoginStateCallback, which writes the check state. The companion login builds an inline
 * callback and calls serviceApiCall with requestLogin(42, code), and that callback writes the
 * login state. Observers get read-only views of both holders.
 */
package com.tencent.vesports.business.account.loginkeep

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.base.mvp.ApiResult
import com.tencent.vesports.base.mvp.VesBaseViewModel
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.account.resp.LoginResp
import com.tencent.vesports.business.account.login.LoginModel
import com.tencent.vesports.url.ResultCallback
import com.tencent.vesports.url.serviceApiCall
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginKeepViewModel @Inject constructor(internal val loginModel: LoginModel) : VesBaseViewModel() {

    /**
     * This holder is internal so that CheckLoginStateCallback, a separate class, can write it; the
     * login holder stays private and only the companion writes it.
     */
    internal val mutableCheckLoginState = MutableLiveData<ApiResult>(ApiResult.Empty)
    public val checkLoginState: LiveData<ApiResult> = mutableCheckLoginState

    private val mutableLoginState = MutableLiveData<ApiResult>(ApiResult.Empty)
    public val loginState: LiveData<ApiResult> = mutableLoginState

    /**
     * 静默登录检查状态信息.
     */
    fun checkLoginState() {
        // The request runs on the IO dispatcher, while the true argument below asks for callbacks
        // on the main thread, where the LiveData writes have to happen.
        viewModelScope.launch(Dispatchers.IO) {
            checkLoginServiceCall(
                this,
                null,
                LoginResp::class.java.simpleName,
                CheckLoginStateCallback(this@LoginKeepViewModel),
                true,
                this@LoginKeepViewModel
            )
        }
    }

    companion object {
        /**
         * 授权登录接口.
         */
        @JvmStatic
        fun login(model: LoginKeepViewModel, code: String): Unit {

            val resultCallback = object : ResultCallback<LoginResp> {
                override fun onSuccess(result: BaseResp<LoginResp>) {
                    if (result.code == 0) {
                        AccountViewModelProvider.accountViewModel.onLoginSuccess(result.data)
                    }
                    // Success carries only login_code, and it is set even when result.code is
                    // nonzero, because only the account update depends on the check above.
                    model.mutableLoginState.value = ApiResult.Success(result.data.login_code)
                }

                override fun onError(errorMsg: String, code: Int) {
                    model.mutableLoginState.value = ApiResult.Error(errorMsg, code)
                }
            }
            serviceApiCall<LoginResp>(model.viewModelScope, resultCallback) {
                model.loginModel.requestLogin(42, code)
            }

        }
    }
}
