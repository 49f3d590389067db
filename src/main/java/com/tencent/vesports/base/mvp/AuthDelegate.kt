/*
 * Starts third-party logins and runs account, real-name, user-info and game-role requests, each
 * delivering its result through a caller's callback. Each request method launches on
 * Dispatchers.IO in a lifecycle or caller scope. bindOauth2 and checkLogin handle their requests
 * inline: they time the call, treat code 0 as success, send other codes to the error helpers, and
 * turn any exception except cancellation into a callback failure. The remaining request methods
 * hand their arguments to separate coroutine or service-call objects. Separately, the class keeps
 * a result JSON string that setErrorResult writes and appendAccountType extends, so
 * appendAccountType only has an effect after setErrorResult.
 */
package com.tencent.vesports.base.mvp

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.tauth.Tencent
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.account.resp.BindOAuth2Rsp
import com.tencent.vesports.bean.account.resp.LoginResp
import com.tencent.vesports.bean.account.resp.RealNameRsp
import com.tencent.vesports.bean.account.resp.UserRsp
import com.tencent.vesports.bean.bindGame.BsRole
import com.tencent.vesports.bean.bindGame.GameRoleList
import com.tencent.vesports.bean.bindGame.Role
import com.tencent.vesports.bean.bindGame.ServerList
import com.tencent.vesports.bean.main.resp.getVersionInfo.GetVersionInfoRes
import com.tencent.vesports.business.account.qqauth.QqAuthListener
import com.tencent.vesports.business.account.proxy.AccountProxy
import com.tencent.vesports.logger.logE
import com.tencent.vesports.stat.TimeStatTracker
import com.tencent.vesports.url.ApiCallHelper
import com.tencent.vesports.url.ApiClient
import com.tencent.vesports.url.DataCallback
import com.tencent.vesports.url.ResultCallback
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AuthDelegate {

    /**
     * Built on first use, which is loginWeChat; Kotlin's lazy makes that first creation
     * synchronized, so concurrent callers share one instance.
     */
    private val wxApi: IWXAPI by lazy {
        WxApiProvider()
    }

    /**
     * Built on first use, which is loginQq.
     */
    private val tencentAuth: Tencent by lazy {
        TencentAuthProvider()
    }

    /**
     * Always 1, since it is a val with no other assignment; it matches neither companion value (-1
     * or 0).
     */
    val mode: Int = 1

    /**
     * Empty until setErrorResult runs; while empty, appendAccountType returns without change.
     */
    private var resultJson: String = ""

    fun getResultJson(): String = resultJson

    fun fetchVersionInfo(owner: LifecycleOwner, model: Int, callback: ResultCallback<GetVersionInfoRes>) {
        val tag = GetVersionInfoRes::class.java.simpleName
        // The work runs on the owner's lifecycleScope, so it is cancelled once that lifecycle is
        // destroyed.
        owner.lifecycleScope.launch(Dispatchers.IO) {
            val coroutine = VersionInfoCoroutine(
                loadingView = null,
                tag = tag,
                callback = callback,
                isCallbackOnMainThread = true,
                baseDelegate = this@AuthDelegate,
                version = model,
            )
            // The coroutine object is invoked with the launched scope; model reaches it as
            // version.
            coroutine(this)
        }
    }

    fun loginWeChat() {
        // The app is registered again on every call, before the request is sent.
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER")
        val authReq = SendAuth.Req()
        authReq.scope = "snsapi_userinfo"
        // The SDK returns state unchanged in the auth response, so a handler can compare it to
        // "none".
        authReq.state = "none"
        wxApi.sendReq(authReq)
    }

    fun loginQq(activity: Activity, listener: QqAuthListener?) {
        // If the session is still valid, nothing is started and the listener is never called from
        // here.
        if (!tencentAuth.isSessionValid()) {
            tencentAuth.login(activity, "all", listener)
        }
    }

    /**
     * 绑定第三方授权帐号
     * @param loginMode 1 为微信，其他为 QQ
     * @param code 授权 code
     */
    fun bindOauth2(owner: LifecycleOwner, loginMode: Int, code: String, callback: ResultCallback<BindOAuth2Rsp>) {
        val tag = BindOAuth2Rsp::class.java.simpleName
        owner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                TimeStatTracker.startWithSubKey("net_request_time", tag)
                val param = JsonObject()
                param.addProperty("oauth2_type", loginMode)
                // The appid follows loginMode: 1 sends the WX value, and any other mode, such as
                // 2, sends the QQ value.
                param.addProperty("appid", if (loginMode == 1) "WX_APP_ID_PLACEHOLDER" else "QQ_APP_ID_PLACEHOLDER")
                param.addProperty("code", code)
                val result = ApiClient.instance.create(AccountProxy::class.java).bindOauth2(param)
                // This is reached only when the request returns; if it throws, the timer started
                // above is not stopped here.
                TimeStatTracker.stopAndReport("net_request_time", tag)
                // Example: code 0 calls handleSuccess; code 1001 calls handleError, then logs,
                // runs handleErrorCode and reports a failure; CODE_SESSION_INVALID skips
                // handleError but still logs, runs handleErrorCode and reports.
                if (result.code == 0) {
                    ApiCallHelper.handleSuccess(callback, true, result)
                    ApiCallHelper.reportResult(tag, "success")
                } else {
                    // On a session-invalid code this branch sends no error to the callback, so the
                    // callback gets no result from this method.
                    if (result.code != ApiCallHelper.CODE_SESSION_INVALID) {
                        ApiCallHelper.handleError(callback, true, result.msg, result.code)
                    }
                    logE(message = "handleErrorCode: code = ${result.code}, msg = ${result.msg}")
                    ApiCallHelper.handleErrorCode(result)
                    ApiCallHelper.reportResult(tag, "fail", "code=[${result.code}],msg=[${result.msg}]")
                }
            } catch (t: Throwable) {
                // Any exception from the request except cancellation ends here, so the callback
                // still gets a result.
                if (t is CancellationException) throw t
                ApiCallHelper.handleException(t, callback, true)
                ApiCallHelper.reportResult(tag, "fail", "tag=[${t::class.java.simpleName}],msg=[${t.message}]")
            }
        }
    }

    /**
     * Replaces the whole stored JSON. Example: (1, "x") stores {"code":1,"errorMsg":"x"} and drops
     * any earlier content.
     */
    fun setErrorResult(errorCode: Int, errorMsg: String) {
        val json = JsonObject().apply {
            addProperty("code", errorCode)
            addProperty("errorMsg", errorMsg)
        }
        resultJson = Gson().toJson(json)
    }

    /**
     * Example: after setErrorResult(1, "x"), calling ("r", 2) stores
     * {"code":1,"errorMsg":"x","content":{"accountType":2,"remark":"r"}}; calling it again
     * replaces content instead of adding a second one.
     */
    fun appendAccountType(remark: String, accountType: Int) {
        if (TextUtils.isEmpty(resultJson)) {
            return
        }
        val gson = Gson()
        // resultJson is private and only written by Gson from a JsonObject, so once non-empty it
        // always parses as an object.
        val json = gson.fromJson(resultJson, JsonObject::class.java)
        json.add("content", JsonObject().apply {
            addProperty("accountType", accountType)
            addProperty("remark", remark)
        })
        resultJson = gson.toJson(json)
    }

    /**
     * Returns the raw response without timing, reporting or callbacks, so the caller must check
     * code and catch exceptions.
     */
    suspend fun checkLoginSuspend(): BaseResp<LoginResp> {
        return ApiClient.instance.create(AccountProxy::class.java).checkLogin()
    }

    /**
     * Takes a CoroutineScope instead of a LifecycleOwner, so cancellation follows whatever scope
     * the caller passes.
     */
    fun checkLogin(scope: CoroutineScope, loginType: Int, callback: ResultCallback<LoginResp>) {
        val tag = LoginResp::class.java.simpleName
        scope.launch(Dispatchers.IO) {
            try {
                TimeStatTracker.startWithSubKey("net_request_time", tag)
                val param = JsonObject().apply {
                    addProperty("oauth2_type", loginType)
                    // is_set_default is always sent as true.
                    addProperty("is_set_default", true)
                }
                val result = ApiClient.instance.create(AccountProxy::class.java).checkLogin(param)
                TimeStatTracker.stopAndReport("net_request_time", tag)
                if (result.code == 0) {
                    ApiCallHelper.handleSuccess(callback, true, result)
                    ApiCallHelper.reportResult(tag, "success")
                } else {
                    if (result.code != ApiCallHelper.CODE_SESSION_INVALID) {
                        ApiCallHelper.handleError(callback, true, result.msg, result.code)
                    }
                    logE(message = "handleErrorCode: code = ${result.code}, msg = ${result.msg}")
                    ApiCallHelper.handleErrorCode(result)
                    ApiCallHelper.reportResult(tag, "fail", "code=[${result.code}],msg=[${result.msg}]")
                }
            } catch (t: Throwable) {
                // Cancellation is rethrown so that a cancelled scope ends the coroutine instead of
                // being reported to the callback as a failure.
                if (t is CancellationException) throw t
                ApiCallHelper.handleException(t, callback, true)
                ApiCallHelper.reportResult(tag, "fail", "tag=[${t::class.java.simpleName}],msg=[${t.message}]")
            }
        }
    }

    /**
     * Submits the identity key (a JSON object string, sent as reg_obj) with its number as token.
     */
    fun verifyRealName(owner: LifecycleOwner, callback: ResultCallback<RealNameRsp>, data: String?, token: String?) {
        val tag = RealNameRsp::class.java.simpleName
        owner.lifecycleScope.launch(Dispatchers.IO) {
            // Null data or token becomes "" before it is passed on.
            IdentityPrivacyAuthCoroutine(null, tag, callback, true, data.orEmpty(), token.orEmpty())(this)
        }
    }

    fun fetchUserInfo(owner: LifecycleOwner, callback: ResultCallback<UserRsp>) {
        val tag = UserRsp::class.java.simpleName
        owner.lifecycleScope.launch(Dispatchers.IO) {
            QueryUserInfoCoroutine(null, tag, callback, true)(this)
        }
    }

    fun fetchServerList(owner: LifecycleOwner, url: String, callback: DataCallback<ServerList>) {
        val tag = ServerList::class.java.simpleName
        owner.lifecycleScope.launch(Dispatchers.IO) {
            // Unlike the other requests, this one reports through a DataCallback and takes a
            // caller-supplied url.
            getServerListServiceCall(null, tag, callback, true, url)
        }
    }

    /**
     * Queries the role of the account in the given game, platform, account type, partition and area.
     */
    fun bindGameRole(
        owner: LifecycleOwner, callback: ResultCallback<Role>,
        game: String?, platId: Int, accType: Int?, partition: Int, area: Int?
    ) {
        val tag = Role::class.java.simpleName
        owner.lifecycleScope.launch(Dispatchers.IO) {
            // A null game becomes "", while a null accType or area is passed on as null.
            getRoleListServiceCall(null, tag, callback, true, game.orEmpty(), platId, accType, partition, area)
        }
    }

    fun loadGameRoles(owner: LifecycleOwner, callback: ResultCallback<GameRoleList>) {
        val tag = GameRoleList::class.java.simpleName
        owner.lifecycleScope.launch(Dispatchers.IO) {
            getRoleListDefaultServiceCall(null, tag, callback, true)
        }
    }

    fun bindGameAccount(
        owner: LifecycleOwner, game: String?, platId: Int, accType: Int?, partition: Int,
        partitionName: String, roleName: String, openid: String, roleId: String,
        callback: ResultCallback<BindOAuth2Rsp>
    ) {
        val tag = BindOAuth2Rsp::class.java.simpleName
        owner.lifecycleScope.launch(Dispatchers.IO) {
            // The launched scope is passed in as the first argument, and execute() is called on
            // the object.
            BindRoleCoroutine(
                this, null, tag, callback, true, openid, roleId, partition, accType, platId,
                game.orEmpty(), partitionName, roleName
            ).execute()
        }
    }

    fun bindGameAccountByRole(
        owner: LifecycleOwner, gameId: String, openid: String, roleId: String, roleName: String,
        callback: ResultCallback<BindOAuth2Rsp>
    ) {
        val tag = BindOAuth2Rsp::class.java.simpleName
        owner.lifecycleScope.launch(Dispatchers.IO) {
            // Same pattern as bindGameAccount, but keyed by gameId and without platform, account
            // type or partition.
            BindBsCoroutine(this, null, tag, callback, true, openid, roleId, gameId, roleName).execute()
        }
    }

    fun bindBsRole(owner: LifecycleOwner, playerTag: String, apiToken: String, callback: ResultCallback<BsRole>) {
        val tag = BsRole::class.java.simpleName
        owner.lifecycleScope.launch(Dispatchers.IO) {
            // playerTag and apiToken are passed through unchanged, with no null handling.
            BsQueryCoroutine(this, null, tag, callback, true, playerTag, apiToken).execute()
        }
    }

    companion object {
        /**
         * Exposed only through the getters below, as -1 and 0.
         */
        private val MODE_UNSET = -1

        private val MODE_NORMAL = 0

        fun getUnsetMode() = MODE_UNSET

        fun getNormalMode() = MODE_NORMAL
    }

}
