/*
 * Runs the login flow that a web page starts. The page asks for a login type and names a JS
 * callback. checkLogin then calls the inherited login. If that fails, it posts the type to
 * loginModeLive so the UI can start the matching QQ or WeChat sign-in. The code from that sign-in
 * goes to bindOAuth, and BindOAuth2Callback chooses what happens next. Errors reach the page only
 * through the onError override, and only after loginByType has stored a callback name.
 */
package com.tencent.vesports.business.web

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.base.mvp.AccountPresenter
import com.tencent.vesports.base.mvp.VesBaseViewModel
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.account.resp.BindOAuth2Rsp
import com.tencent.vesports.bean.account.resp.LoginResp
import com.tencent.vesports.business.account.qqauth.QqAuthListener
import com.tencent.vesports.logger.logD
import com.tencent.vesports.logger.logE
import com.tencent.vesports.url.ResultCallback
import com.tencent.vesports.utils.AppInstallUtils
import javax.inject.Inject

class BaseWebViewModel @Inject constructor(): VesBaseViewModel() {
    /**
     * Set only by loginByType. While it is null, onError posts nothing to jsResultLive.
     */
    private var jsCallbackName: String? = null
    /**
     * Receives the login type whenever checkLogin fails, so observers know which sign-in to start.
     */
    private val loginModeData = MutableLiveData<Int>()
    val loginModeLive: LiveData<Int> = loginModeData

    //通过JS回调向H5传递数据
    private val jsResultData = MutableLiveData<String>("")

    /**
     * Holds a javascript: URL string that calls the page's stored callback with getResultJson().
     */
    val jsResultLive: LiveData<String> = jsResultData

    /**
     * A map with keys "loginMode" and "data", published only when bind_code is 1 or 2.
     */
    private val bindResultData = MutableLiveData<Map<*, *>>()
    val bindResultLive: LiveData<Map<*, *>> = bindResultData

    /**
     * Always takes the type 1 branch, so nothing happens unless WeChat is installed. No listener
     * is passed because that branch never uses one.
     */
    fun beginLogin(activity: Activity) {
        //使用微信登录
        handleLoginType(activity, 1, null)
    }

    /**
     * A null type is logged and ignored. The callback name is saved before checking so that a
     * later error can still answer the page.
     */
    fun loginByType(loginType: Int?, jsCallback: String) {
        if (loginType == null) {
            logD(this, "loginType is not")
            return
        }
        jsCallbackName = jsCallback
        checkLogin(loginType)
    }

    private fun checkLogin(loginType: Int) {
        // On failure the attempted type is posted with postValue. For example, a failed type 2
        // check posts 2.
        login(viewModelScope, loginType, object : ResultCallback<LoginResp?> {
            override fun onSuccess(result: BaseResp<LoginResp?>) {
                logD(this, "checkLogin result code: ${result.code}")
                AccountViewModelProvider.accountViewModel.onLoginSuccess(result.data!!)
                reportSuccess(this@BaseWebViewModel)
            }

            override fun onError(errorMsg: String, code: Int) {
                logD(this, "onFault errorMsg: $errorMsg, code: $code")
                loginModeData.postValue(loginType)
            }
        })
    }

    /**
     * Type 2 uses listener only when QQ is installed. Any other type, or an app that is not
     * installed, does nothing.
     */
    fun handleLoginType(activity: Activity, loginType: Int, listener: QqAuthListener?) {
        when (loginType) {
            //QQ登录
            2 -> {
                if (AppInstallUtils.isQQInstalled(activity)) {
                    requestAuth(activity, listener!!)
                }
            }
            //微信登录
            1 -> {
                if (AppInstallUtils.isWeChatInstalled(activity)) {
                    requestWxAuth()
                }
            }
        }
    }

    override fun onError(code: Int, errorMsg: String) {
        super.onError(code, errorMsg)
        if (jsCallbackName != null) {
            // For a callback named onLogin this produces javascript:onLogin('<result json>'), with
            // the JSON inside single quotes.
            jsResultData.value = "javascript:${jsCallbackName}('${getResultJson()}')"
        }
    }

    /** Binds the code the platform's sign-in returned; BindOAuth2Callback handles the answer. */
    fun loginWithCode(owner: LifecycleOwner, loginMode: Int, code: String) {
        bindOAuth(owner, loginMode, code, BindOAuth2Callback(this, loginMode))
    }

    /**
     * Keeps the model and the login mode, so the reply can rerun checkLogin with the same mode or
     * include it in the bind result.
     */
    class BindOAuth2Callback(private val model: BaseWebViewModel, private val loginMode: Int) :ResultCallback<BindOAuth2Rsp> {
        override fun onSuccess(result: BaseResp<BindOAuth2Rsp>) {
            // A bind_code of 0 reruns checkLogin. A bind_code of 1 or 2 publishes a map. Any other
            // value becomes a CODE_FAIL error carrying the server's msg.
            if (result.data.bind_code == 0) {
                model.checkLogin(loginMode)
            } else if (result.data.bind_code == 1 || result.data.bind_code == 2){
                //通知绑定结果
                val bindResult = HashMap<String, Any>()
                bindResult["loginMode"] = loginMode
                bindResult["data"] = result.data
                // Uses setValue, which LiveData allows only on the main thread, unlike the
                // postValue in checkLogin.
                model.bindResultData.value = bindResult
            } else {
                //其他绑定结果按错误处理
                model.onError(AccountPresenter.CODE_FAIL, result.msg)
            }
        }

        override fun onError(errorMsg: String, code: Int) {
            logE(this, "login onFault errorMsg: $errorMsg, code: $code")
            // Request failures also become CODE_FAIL, so they reach the page through the same
            // onError path.
            model.onError(AccountPresenter.CODE_FAIL, errorMsg)
        }
    }
}
