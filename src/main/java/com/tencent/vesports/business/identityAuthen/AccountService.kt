/*
 * Declares the account service that opens real-name and face authentication, and lets callers
 * fetch its implementation from ARouter by interface type.
 */
package com.tencent.vesports.business.identityAuthen

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 账户服务
 */
interface AccountService : IProvider {

    /**
     * 实名认证（不走人脸识别）
     */
    fun startRealNameAuth(context: Context, requestCode: Int)

    /**
     * 人脸识别实名认证
     */
    fun startFaceAuth(context: Context)

    class AccountServiceFactory {
        companion object {
            /**
             * Looks the implementation up through ARouter's provider navigation on every call;
             * nothing is cached here.
             */
            fun getService(): AccountService {
                return ARouter.getInstance().navigation(AccountService::class.java)
            }
        }
    }

    companion object
}
