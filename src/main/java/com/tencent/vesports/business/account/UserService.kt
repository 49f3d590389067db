/*
 * Declares an ARouter provider whose implementations send the user to the login screen.
 */
package com.tencent.vesports.business.account

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface UserService : IProvider {

    fun navigateToLogin(context: Context)

    companion object

    class InstanceHolder {
        companion object
    }
}
