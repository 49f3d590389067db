/*
 * Carries one chat message: sender uid, nick_name, avatar, content and msg_type code.
 */
package com.tencent.vesports.bean.live.resp

data class LiveRecentChatMsg(
    val avatar: String,
    val msg_content: String,
    val msg_type: Int,
    val nick_name: String,
    val uid: String
)
