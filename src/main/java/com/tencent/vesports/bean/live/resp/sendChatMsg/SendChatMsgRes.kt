/*
 * Holds a chat send response: a sequence string and a mutable integer result.
 */
package com.tencent.vesports.bean.live.resp.sendChatMsg

data class SendChatMsgRes(
    val seq: String,
    var result: Int
)
