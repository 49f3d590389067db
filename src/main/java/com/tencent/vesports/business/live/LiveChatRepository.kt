/*
 * Sends a live-room chat message as a suspend call through LiveProxy. It returns the server's
 * BaseResp directly, and the chat type comes from a private field.
 */
package com.tencent.vesports.business.live

import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.live.resp.sendChatMsg.SendChatMsgRes
import com.tencent.vesports.business.live.proxy.LiveProxy
import com.tencent.vesports.url.ApiClient
import javax.inject.Inject
import mvp.ljb.kt.model.BaseModel

public class LiveChatRepository @Inject constructor() : BaseModel() {

    /**
     * Never reassigned in this class, so every request sends 0 as the chat type.
     */
    private var chatType: Int = 0

    public suspend fun sendChatMessage(
            roomId: String,
            message: String
    ): BaseResp<SendChatMsgRes?> {
        return ApiClient.instance.create(LiveProxy::class.java).sendChatMsg(roomId, chatType, message)
    }
}
