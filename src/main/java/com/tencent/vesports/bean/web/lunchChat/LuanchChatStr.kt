/*
 * Carries a chat type along with group and team identifiers, all plain strings.
 */
package com.tencent.vesports.bean.web.lunchChat

data class LuanchChatStr(
    val chatType: String,
    val gid: String,
    val teamId: String
)
