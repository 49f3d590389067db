/*
 * Guards router navigation behind login. process reads the current user from the shared account
 * view model. A logged-in user, or a path in the whitelist, continues. Otherwise navigation is
 * interrupted and the login screen is opened through UserService, using the context saved in init.
 */
package com.tencent.vesports.business.router

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.business.account.UserService
import com.tencent.vesports.logger.logI

class LoginInterceptor : IInterceptor {
    /**
     * This is only set by init. If it stays null, blocked navigations are interrupted without any
     * redirect to login.
     */
    private var context: Context? = null

    override fun init(context: Context?) {
        logI(this, "LoginInterceptor init")
        this.context = context
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        logI(this, "LoginInterceptor process => $postcard")
        // This reads a snapshot of the LiveData value rather than observing it, so it reflects the
        // state at the moment of navigation.
        val userInfo = AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value
        // A null user counts as logged out. Paths in noLoginPaths pass even without login, and
        // they are matched exactly against postcard.path.
        if ((userInfo == null || !userInfo.isLoginUser()) && !noLoginPaths.contains(postcard.path)) {
            // The interrupt happens before the login redirect. If the UserService lookup returns
            // null, the navigation is still blocked.
            callback.onInterrupt(Exception("need login"))
            context?.let {
                ARouter.getInstance().apply {
                    val degrade = navigation(UserService::class.java)
                    degrade?.navigateToLogin(it)
                }
            }
        } else {
            callback.onContinue(postcard)
        }
    }

    companion object {
        private val noLoginPaths = arrayOf(
            "/launch/splash",
            "/account/login",
            "/account/login_keep",
            "/user/service",
            "/web/web",
            "/web/page"
        )
    }
}
