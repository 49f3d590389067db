/*
 * Builds the JSON request bodies for MessageAPI and forwards them, with the service created lazily
 * on first use. The two fetch methods build the same query with a fixed page size of 20. They
 * differ only in where page_token comes from.
 */
package com.tencent.vesports.business.message

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.main.resp.getMessageInfoRes.GetMessageInfoRes
import com.tencent.vesports.url.ApiClient

class MessageRepository {
    private val apiLazy: Lazy<MessageAPI> = lazy {
        ApiClient.instance.create(MessageAPI::class.java)
    }
    private val api: MessageAPI
        get() = apiLazy.value

    suspend fun registerUidToken(token: String): BaseResp<Void> {
        // The version is sent as a fixed string, so it does not follow the installed app's
        // version.
        val version = "101121011"
        val req = MessageAPI.RegisterUidTokenReq(
            token = token,
            version = version
        )
        return api.registerUidToken(req)
    }

    suspend fun fetchMessagesByCategory(category: Int, pageToken: String): BaseResp<GetMessageInfoRes> {
        val body = JsonObject().apply {
            addProperty("query_type", 2)
            val tmp = JsonArray()
            // The category goes in as a string inside a one-element array, so category 3 becomes
            // "category":["3"].
            tmp.add(category.toString())
            add("category", tmp)
            val tmpList = JsonArray()
            tmpList.add(0)
            tmpList.add(2)
            add("message_status", tmpList)
            addProperty("time_order", 0)
            addProperty("page_size", 20)
            addProperty("page_token", pageToken)
        }
        return api.getMessageInfo(body)
    }
    // 请求消息列表
    suspend fun fetchMessages(category: Int): BaseResp<GetMessageInfoRes> {
        val body = JsonObject().apply {
            addProperty("query_type", 2)
            val tmp = JsonArray()
            tmp.add(category.toString())
            add("category", tmp)
            val tmpList = JsonArray()
            tmpList.add(0)
            tmpList.add(2)
            add("message_status", tmpList)
            addProperty("time_order", 0)
            addProperty("page_size", 20)
            // This always sends an empty page token, while fetchMessagesByCategory takes the token
            // from its caller.
            addProperty("page_token", "")
        }
        return api.getMessageInfo(body)
    }

    suspend fun markMessagesRead(ids: List<String>): BaseResp<Void> {
        val body = JsonObject().apply {
            val arr = JsonArray()
            // An empty ids list still sends a request, with "id_list":[].
            ids.forEach { arr.add(it) }
            add("id_list", arr)
        }
        return api.readMessage(body)
    }
}
