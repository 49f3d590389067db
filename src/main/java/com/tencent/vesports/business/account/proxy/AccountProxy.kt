/*
 * Declares account endpoints for Retrofit. Each method is a suspend POST to a relative path, so it
 * needs a Retrofit instance with a base URL and a JSON converter. Callers build the request bodies
 * as raw Gson JsonObjects. Every response comes back inside the BaseResp envelope with a typed
 * payload.
 */
package com.tencent.vesports.business.account.proxy

import com.google.gson.JsonObject
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.account.resp.BindOAuth2Rsp
import com.tencent.vesports.bean.account.resp.BindPhoneRsp
import com.tencent.vesports.bean.account.resp.LoginResp
import com.tencent.vesports.bean.account.resp.ScanRsp
import com.tencent.vesports.bean.account.resp.SendSmsRsp
import retrofit2.http.Body
import retrofit2.http.POST

interface AccountProxy {
    @POST("account/login")
    suspend fun login(@Body body: JsonObject): BaseResp<LoginResp>

    @POST("account_testid/login")
    suspend fun testIdLogin(@Body body: JsonObject): BaseResp<LoginResp>

    @POST("account/check_login")
    suspend fun checkLogin(@Body body: JsonObject): BaseResp<LoginResp>

    /**
     * Posts to the same path as the overload above but sends no body. Kotlin tells the two apart
     * by their parameter count.
     */
    @POST("account/check_login")
    suspend fun checkLogin(): BaseResp<LoginResp>

    @POST("account/bind_phone")
    suspend fun bindPhone(@Body body: JsonObject): BaseResp<BindPhoneRsp>

    @POST("account/bind_oauth2")
    suspend fun bindOauth2(@Body body: JsonObject): BaseResp<BindOAuth2Rsp>

    @POST("account/send_sms_code")
    suspend fun sendSmsCode(@Body body: JsonObject): BaseResp<SendSmsRsp>

    @POST("account/logout")
    suspend fun logout(): BaseResp<Void>

    @POST("account/qrcode_scan")
    suspend fun qrcodeScan(@Body body: JsonObject): BaseResp<ScanRsp>

    @POST("account/qrcode_login")
    suspend fun qrcodeLogin(@Body body: JsonObject): BaseResp<ScanRsp>

}
