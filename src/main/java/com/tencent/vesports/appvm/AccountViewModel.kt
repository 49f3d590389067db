/*
 * Keeps the signed-in user's profile in one LiveData, restored from the saved "sp_user_info"
 * settings file when the model is built and written back there after login and logout. A login
 * response fills the profile, sets the uid and session key on ApiClient, opens the chat database
 * and the long connection, then posts a "login_success" event. Logout closes every activity,
 * strips account fields, releases the database and connection, and routes to one of two login
 * screens. The two server queries merge their results into the current profile and reassign it so
 * observers refresh.
 */
package com.tencent.vesports.appvm

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.tga.connection.info.SdkConstants
import com.tencent.vesports.AppConfig
import com.tencent.vesports.VesportsApplication
import com.tencent.vesports.base.LiveSettings
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.account.UserInfo
import com.tencent.vesports.bean.account.resp.AuthRsp
import com.tencent.vesports.bean.account.resp.LoginResp
import com.tencent.vesports.bean.account.resp.UserRsp
import com.tencent.vesports.business.account.event.LoginSuccess
import com.tencent.vesports.business.account.proxy.AccountProxy
import com.tencent.vesports.business.account.proxy.UserProxy
import com.tencent.vesports.business.chat.database.ChatRoomDatabase
import com.tencent.vesports.config.ActivityStack
import com.tencent.vesports.net.MinaNetManager
import com.tencent.vesports.json.JsonUtils
import com.tencent.vesports.stat.TimeStatTracker
import com.tencent.vesports.logger.logE
import com.tencent.vesports.logger.logI
import com.tencent.vesports.url.ApiCallHelper
import com.tencent.vesports.url.ApiSubscriber
import com.tencent.vesports.url.ApiClient
import com.tencent.vesports.url.ResultCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 完成登录相关的逻辑 && UserInfo缓存
 */
class AccountViewModel(app: Application) : AndroidViewModel(app) {

    companion object {
        /**
         * Lives in the companion so it can run without an instance; it reaches the shared model
         * through AccountViewModelProvider. The reply is observed on the main thread, which the
         * LiveData value setter needs.
         */
        fun checkRealNameAuth() {
            val resultCallback = object : ResultCallback<AuthRsp> {
                override fun onSuccess(result: BaseResp<AuthRsp>) {
                    try {
                        logI("MainPresenter", "checkRealNameAuth code: ${result.code}")
                        // Only code 0 with both a non-empty id number and a non-empty name marks
                        // the user as verified; any other reply leaves the profile untouched.
                        if (result.code == 0
                            && !TextUtils.isEmpty(result.data.id_number)
                            && !TextUtils.isEmpty(result.data.name)
                        ) {
                            val userInfo =
                                AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value
                            userInfo?.isRealName = true
                            userInfo?.realName = result.data.name
                            userInfo?.idNumber = result.data.id_number
                            // The fields were changed in place, so assigning the same object again
                            // is what makes observers see them.
                            AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value =
                                userInfo
                        }
                    } catch (e: Exception) {
                        // Any exception thrown while reading the reply is only printed.
                        e.printStackTrace()
                    }
                }

                override fun onError(errorMsg: String, code: Int) {
                    logE("MainPresenter", "checkRealNameAuth errorMsg = $errorMsg code = $code")
                }

            }

            val apiSubscriber = ApiSubscriber(resultCallback)
            // The request runs on the RxJava io scheduler and its result is delivered on the
            // Android main thread.
            ApiClient.instance.create(UserProxy::class.java).queryAuth()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiSubscriber)
        }
    }

    /**
     * Null until a saved profile is restored or a login succeeds.
     */
    val userInfoLiveData: MutableLiveData<UserInfo> = MutableLiveData()

    init {
        val userInfoStr = LiveSettings.getFromUserInfoFile(getApplication<Application>(), "sp_user_info")
        // A null or empty saved string leaves the profile null and ApiClient's credentials unset.
        if (!userInfoStr.isNullOrEmpty()) {
            userInfoLiveData.value = JsonUtils.fromJson(userInfoStr, UserInfo::class.java)
            // A missing uid becomes an empty string rather than "null".
            ApiClient.uid = userInfoLiveData.value?.uid?.toString() ?: ""
            ApiClient.sessionKey = userInfoLiveData.value?.sessionId ?: ""
        }
    }

    fun onLoginSuccess(loginResp: LoginResp) {
        logI(this, "loginSuccess")
        // Reusing the existing object keeps fields the login reply does not carry, such as
        // phone_number or realName; a fresh UserInfo is used only when none is cached.
        with(userInfoLiveData.value ?: UserInfo()) {
            nick_name = loginResp.ves_user_info?.nick_name
            avatar_url = loginResp.ves_user_info?.avatar_url
            avatar_url_hd = loginResp.ves_user_info?.avatar_url_hd
            // Gender falls back to 0 when the reply has no ves_user_info.
            gender = loginResp.ves_user_info?.gender ?: 0
            created_at = loginResp.user_info.created_at
            oauth_type = loginResp.user_info.oauth_type
            openid = loginResp.user_info.openid
            uid = loginResp.uid
            sessionId = loginResp.session_key
            // Credentials go to ApiClient before the login event is posted, so requests made by
            // its listeners carry this uid and key.
            ApiClient.uid = loginResp.uid.toString()
            ApiClient.sessionKey = loginResp.session_key
            keepLogin = true
            userInfoLiveData.value = this
            // The whole profile, including the new session key, is stored so the init block can
            // restore it on the next start.
            LiveSettings.saveToUidFile(
                this@AccountViewModel.getApplication<Application>(),
                "sp_user_info",
                JsonUtils.toJson(this)
            )
            SdkConstants.isUseTestIP = AppConfig.isDev
            SdkConstants.isUsePreIp = AppConfig.isPre
        }

        // Throws if the application reference is null.
        val application = VesportsApplication.app!!
        ChatRoomDatabase.init(application)

        /**
         * 初始化mina 链接
         */
        MinaNetManager.initAndConnect(application)
        // Posted last, after the database and connection are set up, with the uid as a string.
        LiveEventBus.get("login_success", LoginSuccess::class.java)
            .post(
                LoginSuccess(
                    loginResp.uid.toString()
                )
            )
    }

    /**
     * @param bundle 登录界面跳转携带的Bundle参数
     */
    fun logout(keep: Boolean = false, bundle: Bundle? = null) {
        // 先干掉本地UI
        logI(this, "logout => keep=$keep")
        // All screens are finished first so no UI keeps showing the old account while it is
        // cleared.
        ActivityStack.finishAll()

        logI(this, "clearUserInfo")

        // Only these fields are reset; uid, sessionId, nickname and avatars stay. When no profile
        // is cached nothing is saved here.
        userInfoLiveData.value?.apply {
            keepLogin = false
            created_at = null
            oauth_type = null
            phone_number = ""
            zone = ""
            wx_nick_name = ""
            qq_nick_name = ""
            isRealName = false
            realName = ""
            idNumber = ""
            // This stripped copy is what stays on disk in the keep path; the other path overwrites
            // it with an empty string.
            LiveSettings.saveToUidFile(getApplication<Application>(), "sp_user_info", JsonUtils.toJson(this))
        }

        // The chat database and the long connection are released in both paths, the reverse of
        // what login set up.
        ChatRoomDatabase.release()
        MinaNetManager.disconnect(getApplication())

        // With keep true the stored profile keeps its uid and session, and only the keep-login
        // screen is shown.
        if (keep) {
            // 不退出登录
            ARouter.getInstance().build("/account/login_keep").navigation()
        } else {
            // The server ends the session too (account/logout), while its uid and key are still sent.
            GlobalScope.launch(Dispatchers.IO) {
                // The call is launched and not awaited, so the stored profile is cleared and
                // navigation goes on at once; a failure is only logged.
                try {
                    ApiClient.instance.create(AccountProxy::class.java).logout()
                } catch (e: Throwable) {
                    logE(this, "logout: $e")
                }
            }
            // An empty string makes the init block skip restoring on the next start.
            LiveSettings.saveToUidFile(getApplication<Application>(), "sp_user_info", "")
            val post = ARouter.getInstance().build("/account/login")
            // The caller's bundle, when given, is passed on to the login screen.
            bundle?.let {
                post.with(it)
            }
            // 清理后的登录界面
            post.navigation()
        }
    }

    /**
     * Fetches the profile on an IO coroutine, times the request, and hands the outcome to
     * ApiCallHelper with the callback below.
     */
    fun queryUserInfo() {
        val resultCallback = object : ResultCallback<UserRsp> {
            override fun onSuccess(result: BaseResp<UserRsp>) {
                // When no profile is cached, every field assignment is skipped and nothing is
                // published.
                with(userInfoLiveData.value) {
                    // The server sends uid as a string; a non-numeric value becomes null.
                    this?.uid = result.data.uid.toLongOrNull()
                    this?.nick_name = result.data.nick_name
                    this?.avatar_url = result.data.avatar_url
                    this?.avatar_url_hd = result.data.avatar_url_hd
                    this?.gender = result.data.gender
                    this?.zone = result.data.zone
                    this?.phone_number = result.data.phone_number
                    this?.qq_nick_name = result.data.qq_nick_name
                    this?.wx_nick_name = result.data.wx_nick_name
                    this?.apply {
                        userInfoLiveData.value = this
                    }
                }
            }

            // Failures are not acted on in this callback; the branches below still log and report
            // them.
            override fun onError(errorMsg: String, code: Int) {}
        }

        // "UserRsp" names both the timing sub key and the result report.
        val tag = UserRsp::class.java.simpleName
        GlobalScope.launch(Dispatchers.IO) {
            try {
                TimeStatTracker.startWithSubKey("net_request_time", tag)
                val data = ApiClient.instance.create(UserProxy::class.java).queryUserInfo()
                // Reached only when the request returns; a thrown exception goes straight to the
                // catch block.
                TimeStatTracker.stopAndReport(
                    "net_request_time",
                    tag
                )
                if (data.code == 0) {
                    ApiCallHelper.handleSuccess(resultCallback, true, data)
                    ApiCallHelper.reportResult(tag, "success")
                } else {
                    // A session-invalid code skips the callback's error path but still goes
                    // through handleErrorCode and the failure report.
                    if (data.code != ApiCallHelper.CODE_SESSION_INVALID) {
                        ApiCallHelper.handleError(resultCallback, true, data.msg, data.code)
                    }
                    logE(this, "handleErrorCode: code = ${data.code}, msg = ${data.msg}")
                    ApiCallHelper.handleErrorCode(data)
                    ApiCallHelper.reportResult(tag, "fail", "code=[${data.code}],msg=[${data.msg}]")
                }
            } catch (e: Throwable) {
                // Network or parsing exceptions are passed to the callback through ApiCallHelper
                // and reported with the exception's class name and message.
                ApiCallHelper.handleException(e, resultCallback, true)
                ApiCallHelper.reportResult(tag, "fail", "tag=[${e.javaClass.simpleName}],msg=[${e.message}]")
            }
        }
    }
}
