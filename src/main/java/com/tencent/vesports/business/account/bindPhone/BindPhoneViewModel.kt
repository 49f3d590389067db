/*
 * Runs the phone-binding and SMS-code requests and publishes each outcome on its own LiveData,
 * which starts as ApiResult.Empty. Each public method builds a ResultCallback and hands the
 * BindPhoneRepository call to serviceApiCall with main-thread delivery. The callback then sets
 * Success or Error on the matching stream. A bind response with code 0 also passes login_status to
 * the shared account view model before the result is published.
 */
package com.tencent.vesports.business.account.bindPhone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.base.mvp.ApiResult
import com.tencent.vesports.base.mvp.VesBaseViewModel
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.account.resp.BindPhoneRsp
import com.tencent.vesports.bean.account.resp.SendSmsRsp
import com.tencent.vesports.url.ResultCallback
import com.tencent.vesports.url.serviceApiCall
import javax.inject.Inject

class BindPhoneViewModel @Inject constructor(private val model: BindPhoneRepository) :
    VesBaseViewModel() {

    // 绑定手机号结果
    private val bindPhoneResultMutable = MutableLiveData<@JvmSuppressWildcards ApiResult>(
        ApiResult.Empty
    )
    /**
     * Observers get a read-only view, and only this class's callbacks write the mutable field.
     */
    val bindPhoneResult = bindPhoneResultMutable as LiveData<ApiResult>

    // 获取验证码结果
    private val sendSmsResultMutable =
        MutableLiveData<@JvmSuppressWildcards ApiResult>(ApiResult.Empty)
    val sendSmsResult = sendSmsResultMutable as LiveData<ApiResult>

    fun bindPhone(
        smsCode: String,
        phoneNumber: String,
        isMerge: Int = 0
    ) {
        val callback = object : ResultCallback<BindPhoneRsp> {
            override fun onSuccess(result: BaseResp<BindPhoneRsp>) {
                // onSuccess can carry a non-zero code, and in that case login state is left
                // unchanged but a Success result is still emitted.
                if (result.code == 0) {
                    AccountViewModelProvider.accountViewModel.onLoginSuccess(result.data.login_status)
                }
                // For example, binding "13800000000" with code "1234" emits a map with phoneNumber
                // "13800000000", smsCode "1234" and the response data, but not result.code.
                bindPhoneResultMutable.value = ApiResult.Success(
                    mapOf(
                        "phoneNumber" to phoneNumber,
                        "smsCode" to smsCode,
                        "data" to result.data
                    )
                )
            }

            override fun onError(errorMsg: String, code: Int) {
                bindPhoneResultMutable.value = ApiResult.Error(errorMsg, code)
            }

        }
        // Callbacks are requested on the main thread because LiveData.setValue may only be called
        // there.
        serviceApiCall(loadingView = null, callback = callback, isCallbackOnMainThread = true) {
            BindPhoneRepository.bindPhone(smsCode, phoneNumber, isMerge)
        }
    }

    fun sendSmsCode(phoneNumber: String) {
        val callback = SendSmsCallback(this@BindPhoneViewModel)

        serviceApiCall(loadingView = null, callback = callback, isCallbackOnMainThread = true) {
            BindPhoneRepository.sendSmsCode(phoneNumber)
        }
    }

    /**
     * As a nested class it can write the view model's private sendSmsResultMutable, and it
     * publishes the raw response data without checking result.code.
     */
    private class SendSmsCallback(private val model: BindPhoneViewModel) : ResultCallback<SendSmsRsp> {
        override fun onSuccess(result: BaseResp<SendSmsRsp>) {
            model.sendSmsResultMutable.value = ApiResult.Success(result.data)
        }

        override fun onError(errorMsg: String, code: Int) {
            model.sendSmsResultMutable.value = ApiResult.Error(errorMsg, code)
        }
    }
}
