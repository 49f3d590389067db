/*
 * Partial-update payload with a room's gid and its new notice text.
 */
package com.tencent.vesports.business.chat.database

data class UpdateChatRoomNoticeReq(val gid: String, val notice: String)
