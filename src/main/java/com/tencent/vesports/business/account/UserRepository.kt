package com.tencent.vesports.business.account

import com.google.gson.JsonObject
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.account.resp.ScanRsp
import com.tencent.vesports.business.account.proxy.AccountProxy
import com.tencent.vesports.url.ApiClient
import javax.inject.Inject

class UserRepository @Inject constructor() {

    /**
     * Tells the server a PC login QR code was scanned; the body carries "qrcode".
     */
    suspend fun scanLogin(body: JsonObject): BaseResp<ScanRsp> {
        return ApiClient.instance.create(AccountProxy::class.java).qrcodeScan(body)
    }
}
