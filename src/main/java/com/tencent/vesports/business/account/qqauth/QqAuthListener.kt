/*
 * Turns QQ SDK authorization callbacks into app events. On success, the access token and openid
 * are read from the response JSON and posted as an AuthEvent on the "account_login_auth" channel.
 * LoginActivity observes that channel and finishes the login. Errors and cancellations only log
 * and show a toast.
 */
package com.tencent.vesports.business.account.qqauth

import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import com.tencent.vesports.auth.AuthResult
import com.tencent.vesports.business.account.event.AuthEvent
import com.tencent.vesports.logger.logI
import com.tencent.vesports.utils.ToastUtils2
import org.json.JSONException
import org.json.JSONObject

class QqAuthListener constructor(private val context: Context) : IUiListener {
    override fun onComplete(obj: Any) {
        // This cast sits outside the try block, so a non-JSONObject result throws
        // ClassCastException.
        val jsonObject = obj as JSONObject
        try {
            val accessToken = jsonObject.getString("access_token")
            val openID = jsonObject.getString("openid")
            logI(this@QqAuthListener, "QQ授权登录成功")
            // 2 is the QQ login type
            LiveEventBus
                .get("account_login_auth", AuthEvent::class.java)
                .post(AuthEvent(AuthResult.SUCCESS, 2, accessToken, openID))
        } catch (e: JSONException) {
            // A missing key ends up here. No event is posted and no toast appears, so the login
            // just stops.
            e.printStackTrace()
        }
    }

    override fun onError(error: UiError) {
        logI(this@QqAuthListener, "QQ授权登录拒绝")
        ToastUtils2.show(context, "QQ授权失败", 0)
    }

    override fun onCancel() {
        logI(this@QqAuthListener, "QQ授权登录取消")
        // Cancelling shows the same failure toast as an error.
        ToastUtils2.show(context, "QQ授权失败", 0)
    }

    override fun onWarning() {}
}
