/*
 * Room entity for one chat room, keyed by gid, with two locally kept counters added to the room
 * fields.
 */
package com.tencent.vesports.business.chat.database

import androidx.room.Entity

@Entity(tableName = "ChatRoom", primaryKeys = ["gid"])
data class ChatRoom(
    val gid: String,                        // 房间gid
    val chat_name: String,                  // 房间名
    val chat_type: Int,                     // 房间类型
    val member_num: Int,                    // 成员数
    val notice: String,                     // 群公告
    val union_id: String,                   // 盟id
    val chat_icon: List<String>,            // 房间图标
    val team_id: String,                    // 战队id
    val identity_type: Int,                 // 用户在本房间的身份
    val team_identity_type: Int             // 用户在本战队的身份
) {
    // 未读消息数
    var unreadCount: Int = 0
    // 本地维护的 lastseq
    var lastSeq: Long = 0L
}
