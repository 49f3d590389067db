/*
 * ARouter provider that opens the real-name auth screen, passing face_identification false for
 * plain auth and true for face auth. Both methods ask for a result only when the context is an
 * Activity; from any other context the screen opens without a result reaching the caller.
 */
package com.tencent.vesports.business.identityAuthen

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.vesports.logger.logI

/**
 * 账户服务实现
 */
class AccountServiceImpl : AccountService {
    /**
     * Only logs; it sets up no state.
     */
    override fun init(context: Context?) {
        logI("AccountServiceImpl init")
    }

    override fun startRealNameAuth(context: Context, requestCode: Int) {
        ARouter.getInstance()
            .build("/account/RealNameAuthActivity")
            .withBoolean("face_identification",false)
            .apply {
                if (context is Activity) {
                    navigation(context, requestCode)
                } else {
                    navigation(context)
                }
            }
    }

    override fun startFaceAuth(context: Context) {
        ARouter.getInstance()
            .build("/account/RealNameAuthActivity")
            .withBoolean("face_identification",true)
            .apply {
                if (context is Activity) {
                    // The face auth request code is fixed at 100, so callers must check for 100 in
                    // onActivityResult.
                    navigation(context, 100)
                } else {
                    navigation(context)
                }
            }
    }

}
