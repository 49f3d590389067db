/*
 * Wraps the chat message list, which Gson reads from the msg_list key.
 */
package com.tencent.vesports.bean.live.resp

import com.google.gson.annotations.SerializedName

data class LiveRecentChatResp(
    @SerializedName("msg_list")
    val msgList: List<LiveRecentChatMsg>
)
