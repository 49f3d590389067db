/*
 * Declares the Retrofit endpoints for querying agreements and signing one, each posting a raw JSON
 * body and getting the result wrapped in BaseResp.
 */
package com.tencent.vesports.business.setting.agreement.repo

import io.reactivex.Observable

import com.google.gson.JsonObject
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.business.setting.agreement.bean.AgreementInfoList

import retrofit2.http.Body
import retrofit2.http.POST

interface AgreementAPI {

    // ========= 查询协议 ========
    @POST("agreement/query_agreement")
    suspend fun query_agreement(@Body body : JsonObject): BaseResp<AgreementInfoList>

    // ========= 同意协议 ========
    @POST("agreement/sign_agreement")
    fun sign_agreement_rx(@Body jsonObject: JsonObject): Observable<BaseResp<Void>>

    /**
     * Posts to the same path as sign_agreement_rx but suspends for the result, for coroutine
     * callers instead of RxJava.
     */
    @POST("agreement/sign_agreement")
    suspend fun sign_agreement(@Body jsonObject: JsonObject): BaseResp<Void>
}
