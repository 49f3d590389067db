/*
 * Builds JSON request bodies for login and agreement signing, and sends each one through a service
 * interface that ApiClient.instance creates on every call. requestLogin packs the login type, an
 * appid chosen from that type, and the authorization code. The three sign methods post to the same
 * sign_agreement endpoint and differ only in the numeric type they send. Nothing is cached between
 * calls, so they can run in any order.
 */
package com.tencent.vesports.business.account.login

import com.google.gson.JsonObject
import com.tencent.vesports.base.mvp.AccountPresenter
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.account.resp.LoginResp
import com.tencent.vesports.business.account.proxy.AccountProxy
import com.tencent.vesports.business.setting.agreement.repo.AgreementAPI
import com.tencent.vesports.url.ApiClient
import javax.inject.Inject

class LoginModel @Inject constructor() : AccountPresenter() {

    /**
     * Suspends until the login call returns and hands back the raw BaseResp, so the caller must
     * check its code.
     */
    suspend fun requestLogin(loginType: Int, code: String): BaseResp<LoginResp> {
        val body = JsonObject().apply {
            addProperty("login_type", loginType)
            // 1 is WeChat; other types use the QQ app id
            addProperty(
                "appid", when (loginType) {
                    // Type 42 is matched before 1 and sends the fixed string android_devid instead
                    // of either platform appid.
                    42 -> "android_devid"
                    1 -> "YOUR_WECHAT_APP_ID"
                    else -> "YOUR_QQ_APP_ID"
                }
            )
            addProperty("code", code)
        }
        return ApiClient.instance.create(AccountProxy::class.java).login(body)
    }

    suspend fun signServiceAgreement(): BaseResp<Void> {
        val body = JsonObject().apply {
            addProperty("type", 5)
        }
        return ApiClient.instance.create(AgreementAPI::class.java).sign_agreement(body)
    }

    suspend fun signPrivacyAgreement(): BaseResp<Void> {
        val body = JsonObject().apply {
            addProperty("type", 3)
        }
        return ApiClient.instance.create(AgreementAPI::class.java).sign_agreement(body)
    }

    suspend fun signMarketingAgreement(): BaseResp<Void> {
        val body = JsonObject().apply {
            addProperty("type", 4)
        }
        return ApiClient.instance.create(AgreementAPI::class.java).sign_agreement(body)
    }

}
