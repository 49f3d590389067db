/*
 * Builds JSON request bodies for the SMS-code and phone-binding calls and sends them through an
 * AccountProxy created from ApiClient. Both functions sit in the companion object, so callers use
 * the class directly and no injected instance state is involved. Each is a suspend function and
 * must run inside a coroutine.
 */
package com.tencent.vesports.business.account.bindPhone

import com.google.gson.JsonObject
import com.tencent.vesports.base.mvp.AccountPresenter
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.account.resp.BindPhoneRsp
import com.tencent.vesports.bean.account.resp.SendSmsRsp
import com.tencent.vesports.business.account.proxy.AccountProxy
import com.tencent.vesports.url.ApiClient
import javax.inject.Inject

class BindPhoneRepository @Inject constructor() : AccountPresenter() {

    companion object {
        suspend fun sendSmsCode(phone: String): BaseResp<SendSmsRsp> {
            val jsonObject = JsonObject()
            jsonObject.addProperty("phone", phone)
            // The type field is always sent as 1 for this request.
            jsonObject.addProperty("type", 1)
            return ApiClient.instance.create(AccountProxy::class.java).sendSmsCode(jsonObject)
        }

        suspend fun bindPhone(
            smsCode: String, phoneNumber: String, isMerge: Int
        ): BaseResp<BindPhoneRsp> {
            val jsonObject = JsonObject()
            jsonObject.addProperty("phone", phoneNumber)
            jsonObject.addProperty("sms_appid", "YOUR_SMS_APP_ID")
            jsonObject.addProperty("sms_code", smsCode)
            // isMerge is forwarded unchanged, and BindPhoneViewModel supplies 0 unless a caller
            // passes another value.
            jsonObject.addProperty("is_merge", isMerge)
            return ApiClient.instance.create(AccountProxy::class.java).bindPhone(jsonObject)
        }
    }
}
