/*
 * Sends a scanned QR text to the user repository and publishes the result as an ApiResult on one
 * LiveData. scanLogin first checks the network and visitor status on the calling thread. It then
 * runs the request in an IO coroutine tied to viewModelScope. Each reply goes through
 * ApiCallHelper into a local callback, which posts Success or Error. Timing and reporting for the
 * request share one tag.
 */
package com.tencent.vesports.business.account

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.tencent.vesports.R
import com.tencent.vesports.base.mvp.ApiResult
import com.tencent.vesports.base.mvp.VesBaseViewModel
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.account.UserInfo
import com.tencent.vesports.bean.account.resp.ScanRsp
import com.tencent.vesports.logger.logE
import com.tencent.vesports.stat.TimeStatTracker
import com.tencent.vesports.url.ApiCallHelper
import com.tencent.vesports.url.NetworkUtils
import com.tencent.vesports.url.ResultCallback
import com.tencent.vesports.utils.ToastUtils2
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountViewModel @Inject constructor(private val accountModel: UserRepository) :
    VesBaseViewModel() {

    /**
     * This is the only backing store. The repository getter hands out this same mutable instance,
     * so its observers can also post to it.
     */
    private val resultLiveData: MutableLiveData<ApiResult> = MutableLiveData()

    val repository: MutableLiveData<ApiResult>
        get() = resultLiveData

    /**
     * When offline it shows a toast, and for a visitor it does nothing. In both cases nothing is
     * posted, so observers get no update.
     */
    fun scanLogin(context: Context, text: String) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils2.show(context, R.string.net_not_connect)
            return
        }
        if (UserInfo.isVisitor()) {
            return
        }
        val callback = object : ResultCallback<ScanRsp> {
            override fun onSuccess(result: BaseResp<ScanRsp>) {
                // The callback uses postValue rather than setValue. postValue is allowed from a
                // background thread, such as the IO coroutine below.
                repository.postValue(ApiResult.Success(ScanLoginResult(text, result.data)))
            }

            override fun onError(errorMsg: String, code: Int) {
                repository.postValue(ApiResult.Error(errorMsg, code))
            }
        }
        // The tag resolves to "ScanRsp". It keys the timing start, the timing stop and every
        // reportResult call.
        val tag: String = ScanRsp::class.java.simpleName
        viewModelScope.launch(Dispatchers.IO) {
            try {
                TimeStatTracker.startWithSubKey("net_request_time", tag)
                val result = accountModel.scanLogin(
                    JsonObject().apply { addProperty("qrcode", text) })
                TimeStatTracker.stopAndReport("net_request_time", tag)
                // Only code 0 counts as success. Any other code takes the failure branch.
                if (result.code == 0) {
                    ApiCallHelper.handleSuccess(callback, true, result)
                    ApiCallHelper.reportResult(tag, "success")
                } else {
                    // code 20400 is not passed to the callback
                    if (result.code != ApiCallHelper.CODE_SESSION_INVALID) {
                        ApiCallHelper.handleError(callback, true, result.msg, result.code)
                    }
                    logE(this, "handleErrorCode: code = ${result.code}, msg = ${result.msg}")
                    // handleErrorCode runs for every nonzero code, including the session-invalid
                    // code that skipped the callback above.
                    ApiCallHelper.handleErrorCode(result)
                    ApiCallHelper.reportResult(tag, "fail", "code=[${result.code}],msg=[${result.msg}]")
                }
            } catch (ex: Throwable) {
                // Any throwable from the request other than cancellation goes to handleException
                // instead of escaping the coroutine.
                if (ex is CancellationException) throw ex
                ApiCallHelper.handleException(ex, callback, true)
                ApiCallHelper.reportResult(tag, "fail", "tag=[${ex::class.java.simpleName}],msg=[${ex.message}]")
            }
        }
    }

    /**
     * Pairs the scanned text with the server response, so an observer knows which QR code the
     * result belongs to.
     */
    data class ScanLoginResult(
        val text: String,
        val scanRsp: ScanRsp,
    )
}
