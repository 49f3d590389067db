/*
 * Abstract view model that forwards every account and version call to one AuthDelegate, built
 * lazily on first use and kept for the model's lifetime. Callback-style calls take a
 * LifecycleOwner or CoroutineScope and a request code that are passed through unchanged;
 * loginSuspend is the suspend counterpart of login. Both error reports and reportSuccess reach the
 * delegate through setErrorResult.
 */
package com.tencent.vesports.base.mvp

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.account.resp.BindOAuth2Rsp
import com.tencent.vesports.bean.account.resp.LoginResp
import com.tencent.vesports.bean.main.resp.getVersionInfo.GetVersionInfoRes
import com.tencent.vesports.business.account.qqauth.QqAuthListener
import com.tencent.vesports.url.ResultCallback
import kotlinx.coroutines.CoroutineScope

abstract class VesBaseViewModel : ViewModel() {
    private val repositoryLazy = lazy { AuthDelegate() }

    companion object {
        /**
         * Computed once when the companion object is initialized and shared by all instances.
         */
        private val CODE_FAIL = AuthDelegate.getUnsetMode()
        private val CODE_OK = AuthDelegate.getNormalMode()
        /**
         * Goes through onError with the normal-mode code and an empty message, so a subclass that
         * overrides onError without calling super also swallows success reports.
         */
        fun reportSuccess(model: VesBaseViewModel) {
            model.onError(CODE_OK, "")
        }
    }

    /**
     * Reads from the same delegate instance that onError and reportSuccess write to.
     */
    fun getResultJson(): String {
        return getRepository().getResultJson()
    }

    fun fetchVersionInfo(owner: LifecycleOwner, requestCode: Int, callback: ResultCallback<GetVersionInfoRes>) {
        getRepository().fetchVersionInfo(owner, requestCode, callback)
    }

    fun login(scope: CoroutineScope, requestCode: Int, callback: ResultCallback<LoginResp?>) {
        getRepository().checkLogin(scope, requestCode, callback)
    }

    fun requestWxAuth() {
        getRepository().loginWeChat()
    }


    fun requestAuth(activity: Activity, listener: QqAuthListener?) {
        getRepository().loginQq(activity, listener)
    }

    fun bindOAuth(owner: LifecycleOwner, requestCode: Int, code: String, callback: ResultCallback<BindOAuth2Rsp>) {
        getRepository().bindOauth2(owner, requestCode, code, callback)
    }

    open fun onError(code: Int, errorMsg: String) {
        getRepository().setErrorResult(code, errorMsg)
    }

    suspend fun loginSuspend(): BaseResp<LoginResp>? {
        return getRepository().checkLoginSuspend()
    }

    /**
     * Each call reads the same lazy, so one delegate serves this view model.
     */
    private fun getRepository(): AuthDelegate {
        val helper: AuthDelegate by repositoryLazy
        return helper
    }

}
