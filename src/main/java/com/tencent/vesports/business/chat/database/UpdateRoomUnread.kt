/*
 * Unread count and read sequence for one room, defaulting to null or zero.
 */
package com.tencent.vesports.business.chat.database

data class UpdateRoomUnread(
    val gid: String? = null,
    val unread: Int = 0,
    val readSeq: Long = 0
)
