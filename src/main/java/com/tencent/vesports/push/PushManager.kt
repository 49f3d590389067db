/*
 * Configures the push SDK with credentials from ConfigHolder.PushConfig and then registers the
 * device for push. The credentials and switches are set before registerPush, so registration runs
 * with them. On success the returned token becomes AppConfig.channel and is posted to the app view
 * model's versionLiveData. On failure registration is retried once with the same callback object,
 * and each failure also uploads the SDK's log file through UploadLogCallback.
 */
package com.tencent.vesports.push

import android.content.Context
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import com.tencent.tpns.baseapi.core.net.HttpRequestCallback
import com.tencent.vesports.AppConfig
import com.tencent.vesports.appvm.VesAppViewModel
import com.tencent.vesports.auth.ConfigHolder
import com.tencent.vesports.logger.logD
import com.tencent.vesports.logger.logE
import com.tencent.vesports.logger.logI
import com.tencent.vesports.logger.logW

object PushManager {

    fun init(context: Context) {
        logI("PushManager", "PushManager::init")
        val pushCredentials = ConfigHolder.PushConfig.PushCredentials
        logD(
            "PushManager",
            "PushManager::init => accessId=${pushCredentials.accessId}"
        )

        //基本配置信息
        XGPushConfig.setAccessId(context, pushCredentials.accessId)
        // Both access id and access key are written before registerPush below, which depends on
        // them being in place.
        XGPushConfig.setAccessKey(context, pushCredentials.accessKey)
        //调试日志开关
        XGPushConfig.enableDebug(context, false)
        //辅助Tpush推送厂商通道
        XGPushConfig.enableOtherPush(context, true)

        // The retried flag lives in this callback object, and the retry passes `this`, so both
        // attempts share one flag.
        XGPushManager.registerPush(context, object : XGIOperateCallback {
            var retried = false
            override fun onSuccess(data: Any, code: Int) {
                logI("PushManager", "registerPush onSuccess token=${data}")
                // postValue is used rather than setValue because LiveData allows postValue from
                // any thread, and the SDK callback thread is not chosen here.
                AppConfig.channel = data.toString()
                VesAppViewModel.getInstance().versionLiveData.postValue(AppConfig.channel)
            }

            override fun onFail(data: Any, errCode: Int, msg: String) {
                logE("PushManager", "registerPush onFail errCode=$errCode; msg=$msg")
                // Example: the first failure sets retried and registers again; if that also fails,
                // retried is already true, so no third attempt is made.
                if (retried.not()) {
                    retried = true
                    logW("PushManager", "registerPush try again")
                    XGPushManager.registerPush(context, this)
                }
                // The log upload runs on every failure, including the retried one, so two failures
                // upload twice.
                uploadLogFile(context)
            }
        })
    }

    fun uploadLogFile(context: Context) {
        XGPushManager.uploadLogFile(context, UploadLogCallback())
    }

    /**
     * Only logs the outcome of the log upload; neither result changes any state.
     */
    class UploadLogCallback : HttpRequestCallback {
        override fun onSuccess(result: String) {
            logI("PushManager", "upload log onSuccess result=$result")
        }

        override fun onFailure(errCode: Int, errMsg: String) {
            logE("PushManager", "upload log onFailure errCode=$errCode; errMsg=$errMsg")
        }
    }
}
