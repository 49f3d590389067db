/*
 * Account presenter that forwards account requests to one lazily created AuthDelegate: version
 * info, real-name checks, user info, login, WeChat and QQ auth, OAuth2 binding, game servers,
 * roles and account binding. Most methods pass the caller's LifecycleOwner and callback straight
 * through and return nothing; results arrive through ResultCallback or DataCallback. The
 * exceptions are getResultJson, which returns the delegate's value directly, and requestLogin,
 * which suspends and returns the response itself.
 */
package com.tencent.vesports.base.mvp

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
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
import com.tencent.vesports.url.DataCallback
import com.tencent.vesports.url.ResultCallback
import mvp.ljb.kt.model.BaseModel

open class AccountPresenter : BaseModel() {
    /**
     * Built on the first call of any method and then reused, so every call on one presenter shares
     * this delegate's state, such as the error result set through setResult and read back through
     * getResultJson.
     */
    private val repository by lazy {
        AuthDelegate()
    }

    fun getResultJson() = repository.getResultJson()

    companion object {
        // Both codes come from AuthDelegate's static getters and are read once, when the companion
        // object is first used.
        val CODE_FAIL = AuthDelegate.getUnsetMode()
        val CODE_OK = AuthDelegate.getNormalMode()
    }

    fun loadVersionInfo(owner: LifecycleOwner, ver: Int, callback: ResultCallback<GetVersionInfoRes>) {
        repository.fetchVersionInfo(owner, ver, callback)
    }

    fun verifyRealName(owner: LifecycleOwner, name: String?, certificateNo: String?, subscriber: ResultCallback<RealNameRsp>) {
        // The delegate takes the callback before the name and certificate number, so the arguments
        // are reordered here.
        repository.verifyRealName(owner, subscriber, name, certificateNo)
    }

    fun fetchUserInfo(owner: LifecycleOwner, subscriber: ResultCallback<UserRsp>) {
        repository.fetchUserInfo(owner, subscriber)
    }

    fun checkLogin(owner: LifecycleOwner, type: Int, callback: ResultCallback<LoginResp>) {
        // Only the owner's lifecycleScope is passed, so the login check runs in that coroutine
        // scope and is cancelled when the owner is destroyed.
        repository.checkLogin(owner.lifecycleScope, type, callback)
    }

    fun requestWxAuth() {
        repository.loginWeChat()
    }

    fun launchAuth(activity: Activity, listener: QqAuthListener?) {
        repository.loginQq(activity, listener)
    }

    fun bindOAuth2(owner: LifecycleOwner, type: Int, code: String, callback: ResultCallback<BindOAuth2Rsp>) {
        repository.bindOauth2(owner, type, code, callback)
    }

    /**
     * Unlike the other requests, this one reports through a DataCallback and takes the full URL
     * from the caller.
     */
    fun loadServerList(owner: LifecycleOwner, url: String, subscriber: DataCallback<ServerList>) {
        repository.fetchServerList(owner, url, subscriber)
    }

    fun bindGameRole(
        owner: LifecycleOwner,
        openId: String?,
        accountType: Int,
        partition_id: Int?,
        gameId: Int,
        platId: Int?,
        subscriber: ResultCallback<Role>
    ) {
        // The subscriber moves to second place here, as the delegate's signature expects.
        repository.bindGameRole(owner, subscriber, openId, accountType, partition_id, gameId, platId)
    }

    fun loadGameRoles(owner: LifecycleOwner, subscriber: ResultCallback<GameRoleList>) {
        repository.loadGameRoles(owner, subscriber)
    }

    fun bindGameAccount(
        owner: LifecycleOwner,
        openId: String?,
        accountType: Int,
        partition_id: Int?,
        game_id: Int,
        partition_name: String,
        role_name: String,
        openid: String,
        role_id: String,
        subscriber: ResultCallback<BindOAuth2Rsp>
    ) {
        // openId and openid are separate parameters and are forwarded in this exact order, so
        // swapping them would go unnoticed by the compiler.
        repository.bindGameAccount(
            owner, openId,
            accountType, partition_id, game_id, partition_name, role_name, openid, role_id, subscriber
        )
    }

    fun bindGameAccountByRole(
        owner: LifecycleOwner,
        gameId: String,
        openid: String,
        role_id: String,
        roleName: String,
        subscriber: ResultCallback<BindOAuth2Rsp>
    ) {
        repository.bindGameAccountByRole(owner, gameId, openid, role_id, roleName, subscriber)
    }

    fun bindBsRole(
        owner: LifecycleOwner,
        playerTag: String,
        apiToken: String,
        subscriber: ResultCallback<BsRole>
    ) {
        repository.bindBsRole(owner, playerTag, apiToken, subscriber)
    }

    fun setResult(
        errorCode: Int,
        errorMsg: String = "",
    ) {
        // Stores the code and message on the shared delegate, where later calls on this presenter
        // can see them.
        repository.setErrorResult(errorCode, errorMsg)
    }

    fun appendAccountType(remark: String, accountType: Int) {
        repository.appendAccountType(remark, accountType)
    }

    /**
     * Suspending form of checkLogin, so it must be called from a coroutine.
     */
    suspend fun requestLogin(): BaseResp<LoginResp> = repository.checkLoginSuspend()

}
