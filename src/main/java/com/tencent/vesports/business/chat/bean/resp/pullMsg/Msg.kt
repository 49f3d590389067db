/*
 * Bundles one MsgBox with an avatar URL and a nickname string.
 */
package com.tencent.vesports.business.chat.bean.resp.pullMsg

data class Msg(
    val avatar_url: String,
    val msg_box: MsgBox,
    val nick_name: String
)
