/*
 * Retrofit service for messages: it registers a token, queries message info and marks messages
 * read, each as a POST that returns BaseResp.
 */
package com.tencent.vesports.business.message

import com.google.gson.JsonObject
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.main.resp.getMessageInfoRes.GetMessageInfoRes
import retrofit2.http.Body
import retrofit2.http.POST

interface MessageAPI {

    /**
     * This is serialized as the JSON body of registerUidToken, and platform is 1 unless the caller
     * sets it.
     */
    data class RegisterUidTokenReq(
        val token: String,
        val platform: Int = 1,
        val version: String
    )

    // 注册 uid和token
    @POST("message/register_uid_token")
    suspend fun registerUidToken(@Body req: RegisterUidTokenReq): BaseResp<Void>

    // 查询消息
    @POST("message/query_message_info")
    suspend fun getMessageInfo(@Body body: JsonObject): BaseResp<GetMessageInfoRes>

    @POST("message/read_message")
    suspend fun readMessage(@Body body: JsonObject): BaseResp<Void>
}
