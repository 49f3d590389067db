/*
 * Holds the launch stage saved in shared preferences and the result of a server login check, and
 * exposes both as read-only LiveData for SplashActivity. Stages are stored shifted up by one, so
 * saving s and then loading returns s+1, and each save moves the flow one step on. checkLoginState
 * calls loginSuspend through serviceApiCall; on code 0 it hands the data to the account view model
 * before posting the result.
 */
package com.tencent.vesports.business.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.tga.liveplugin.base.utils.SPUtils
import com.tencent.vesports.VesportsApplication
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.base.mvp.ApiResult
import com.tencent.vesports.base.mvp.VesBaseViewModel
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.account.resp.LoginResp
import com.tencent.vesports.url.ResultCallback
import com.tencent.vesports.url.serviceApiCall

class SplashViewModel : VesBaseViewModel() {

    companion object {
        const val STAGE_PROTOCOL = 0
        const val STAGE_GUIDANCE = 1
        const val STAGE_CHECK_LOGIN = 2
        const val SP_KEY_LAUNCH = "sp_launch_stage"
    }

    // -1 until the saved stage has been loaded
    private val stageLiveData: MutableLiveData<Int> = MutableLiveData(-1)
    val stage : LiveData<Int>
    get() = stageLiveData

    private val loginResultMutable = MutableLiveData<ApiResult>(ApiResult.Empty)
    val loginResult : LiveData<ApiResult>
    get() = loginResultMutable

    private val app = VesportsApplication.app!!
    /**
     * Example: saveLaunchStage(1) writes 2, which loadLaunchStage later returns as
     * STAGE_CHECK_LOGIN.
     */
    fun saveLaunchStage(stage: Int) {
        SPUtils.saveInt(app, SP_KEY_LAUNCH, stage + 1)
    }

    fun loadLaunchStage() {
        // With nothing saved, the default 0 is read, which is STAGE_PROTOCOL.
        val stage = SPUtils.getInt(app, SP_KEY_LAUNCH, STAGE_PROTOCOL)
        stageLiveData.value = stage
    }

    fun checkLoginState() {
        // The callback runs on the main thread, which setting LiveData.value requires.
        serviceApiCall(
                loadingView = null,
                callback = object : ResultCallback<LoginResp> {
                    override fun onSuccess(result: BaseResp<LoginResp>) {
                        if (result.code == 0){
                            AccountViewModelProvider.getAccountViewModel()
                                    .onLoginSuccess(result.data)
                        }
                        // Success is posted whatever result.code is; SplashActivity then branches
                        // on login_code inside the data.
                        loginResultMutable.value = ApiResult.Success(result.data)
                    }
                    override fun onError(errorMsg: String, code: Int) {
                        loginResultMutable.value = ApiResult.Error(errorMsg, code)
                    }
                },
                isCallbackOnMainThread = true
        ) {
            loginSuspend()
        }
    }
}
