/*
 * Loads the account's list of login devices and deletes a single device, exposing each operation's
 * progress as LiveData of Result. Each public method first sets Loading synchronously, then
 * launches a coroutine on Dispatchers.Default. That coroutine times the request, calls
 * LoginDevicesAPI and hands the response to ApiCallHelper. ApiCallHelper invokes a local callback,
 * which posts Success or Failure. Both methods follow the same shape and differ only in the
 * endpoint, tag and success payload.
 */
package com.tencent.vesports.business.setting.login_device

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tencent.vesports.base.mvp.Result
import com.tencent.vesports.base.mvp.VesBaseViewModel
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.business.setting.login_device.model.LoginDeviceInfo
import com.tencent.vesports.business.setting.login_device.model.LoginDeviceListResp
import com.tencent.vesports.url.ApiCallHelper
import com.tencent.vesports.url.ApiClient
import com.tencent.vesports.url.LoadingView
import com.tencent.vesports.url.ResultCallback as ServiceCallback
import com.tencent.vesports.logger.logE
import com.tencent.vesports.stat.TimeStatTracker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class LoginDevicesViewModel @Inject constructor() : VesBaseViewModel() {
    private val listStateMutable = MutableLiveData<Result>()
    /**
     * The cast hands out the same object typed as read-only LiveData, so only this class can post
     * to it.
     */
    fun listStateData() = listStateMutable as LiveData<Result>

    private val deleteStateMutable = MutableLiveData<Result>()
    fun deleteStateData() = deleteStateMutable as LiveData<Result>

    /**
     * The service is created on first use, which happens inside a launched coroutine rather than
     * at construction.
     */
    private val loginDeviceApi by lazy { ApiClient.instance.create(LoginDevicesAPI::class.java) }

    fun loadLoginDevices() {
        // Setting value directly requires the main thread, while the callbacks use postValue
        // because they can run on a background thread.
        listStateMutable.value = Result.Loading
        val callback = object : ServiceCallback<LoginDeviceListResp> {
            override fun onSuccess(result: BaseResp<LoginDeviceListResp>) {
                listStateMutable.postValue(Result.Success(result.data))
            }

            override fun onError(errorMsg: String, code: Int) {
                listStateMutable.postValue(Result.Failure(errorMsg, code))
            }
        }
        // The class name serves as the sub-key for timing and as the report tag, giving
        // "LoginDeviceListResp" here.
        val tag = LoginDeviceListResp::class.java.simpleName
        viewModelScope.launch(Dispatchers.Default) {
            var loadingView: LoadingView? = null
            try {
                loadingView?.showLoading("请稍候…")
                // Timing is reported only when the request returns; if it throws, stopAndReport is
                // skipped.
                TimeStatTracker.startWithSubKey("net_request_time", tag)
                val resp = loginDeviceApi.getLoginDeviceList()
                TimeStatTracker.stopAndReport("net_request_time", tag)
                // A zero code is treated as success, and any other code takes the error branch.
                if (resp.code == 0) {
                    ApiCallHelper.handleSuccess(callback, true, resp)
                    ApiCallHelper.reportResult(tag, "success")
                } else {
                    // Code 20400 skips the callback, so observers keep Loading; it is still logged
                    // and passed to handleErrorCode below.
                    if (resp.code != ApiCallHelper.CODE_SESSION_INVALID) {
                        ApiCallHelper.handleError(callback, true, resp.msg, resp.code)
                    }
                    logE("handleErrorCode: code = ${resp.code}, msg = ${resp.msg}")
                    ApiCallHelper.handleErrorCode(resp)
                    ApiCallHelper.reportResult(tag, "fail", "code=[${resp.code}],msg=[${resp.msg}]")
                }
            } catch (ex: Throwable) {
                // Any throwable other than cancellation from the request or the success path lands
                // here, so a failure can follow an already posted result.
                if (ex is CancellationException) throw ex
                // The exception is routed to the same callback, so list observers receive a
                // Failure for network or parsing errors.
                ApiCallHelper.handleException(ex, callback, true)
                ApiCallHelper.reportResult(tag, "fail", "tag=[${ex.javaClass.simpleName}],msg=[${ex.message}]")
            } finally {
                loadingView?.hideLoading()
            }
        }
    }
    fun deleteLoginDevice(info: LoginDeviceInfo) {
        deleteStateMutable.value = Result.Loading
        // The request is built on the calling thread from the device's uid and deviceId before the
        // coroutine starts.
        val req = LoginDevicesAPI.DelLoginDeviceReq(info.uid, info.deviceId)
        val callback = object : ServiceCallback<Void> {
            override fun onSuccess(result: BaseResp<Void>) {
                // Posting back the original info lets the observer tell which device was removed.
                deleteStateMutable.postValue(Result.Success(info))
            }

            override fun onError(errorMsg: String, code: Int) {
                deleteStateMutable.postValue(Result.Failure(errorMsg, code))
            }
        }
        // Void's simple name is "Void", so timing and reports for deletion are keyed by that
        // string.
        val tag = Void::class.java.simpleName
        viewModelScope.launch(Dispatchers.Default) {
            var loadingView: LoadingView? = null
            try {
                loadingView?.showLoading("请稍候…")
                TimeStatTracker.startWithSubKey("net_request_time", tag)
                val resp = loginDeviceApi.delLoginDevice(req)
                TimeStatTracker.stopAndReport("net_request_time", tag)
                if (resp.code == 0) {
                    ApiCallHelper.handleSuccess(callback, true, resp)
                    ApiCallHelper.reportResult(tag, "success")
                } else {
                    // As with the list, the session-invalid code leaves deleteStateData at
                    // Loading.
                    if (resp.code != ApiCallHelper.CODE_SESSION_INVALID) {
                        ApiCallHelper.handleError(callback, true, resp.msg, resp.code)
                    }
                    logE("handleErrorCode: code = ${resp.code}, msg = ${resp.msg}")
                    ApiCallHelper.handleErrorCode(resp)
                    ApiCallHelper.reportResult(tag, "fail", "code=[${resp.code}],msg=[${resp.msg}]")
                }
            } catch (ex: Throwable) {
                // Cancellation, such as when viewModelScope is cleared, is rethrown so it is not
                // reported as a failure.
                if (ex is CancellationException) throw ex
                ApiCallHelper.handleException(ex, callback, true)
                ApiCallHelper.reportResult(tag, "fail", "tag=[${ex.javaClass.simpleName}],msg=[${ex.message}]")
            } finally {
                loadingView?.hideLoading()
            }
        }
    }
}
