/*
 * Implements WebService by navigating to the ARouter path "/web/web", passing the URL, title and
 * display flags as extras. A visitor is never routed. Instead, open posts AccountSingleton on
 * "account_session_invalid". init only logs.
 */
package com.tencent.vesports.business.web

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.bean.account.UserInfo
import com.tencent.vesports.business.account.event.AccountSingleton
import com.tencent.vesports.logger.logI

class WebRouterImpl : WebService {

    override fun init(context: Context?) {
        logI(this, "WebRouterImpl init")
    }

    override fun open(url: String, title: String, isFullScreen: Boolean, isLandscape: Boolean) {

        // Reads the user info held at the time of the call, not a fresh load.
        val userInfo = AccountViewModelProvider.accountViewModel.userInfoLiveData.value
        if (UserInfo.isVisitor(userInfo)) {
            LiveEventBus.get<Any>("account_session_invalid").post(AccountSingleton)
            return
        }

        ARouter.getInstance().build("/web/web")
            .withString("webUrl", url)
            .withString("title", title)
            .withBoolean("isFullScreen", isFullScreen)
            .withBoolean("isLandscape", isLandscape)
            .navigation()
    }
}
