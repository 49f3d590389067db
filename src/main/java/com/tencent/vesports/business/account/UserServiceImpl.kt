/*
 * Implements UserService by routing to the "/account/login" path; the router's init hook needs no
 * setup here.
 */
package com.tencent.vesports.business.account

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

class UserServiceImpl : UserService {

    override fun init(context: Context?) {
    }

    override fun navigateToLogin(context: Context) {
        ARouter.getInstance().build("/account/login").greenChannel().navigation()
    }
}
