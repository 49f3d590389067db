/*
 * Room entity for one chat message, keyed by its client sequence, plus a send state kept in the
 * class body. The body property is left out of the data-class equals, hashCode and copy, so copy()
 * yields state 0.
 */
package com.tencent.vesports.business.chat.database

import androidx.room.Entity

@Entity(tableName = "ChatRoomMessage", primaryKeys = ["cli_seq"])
data class ChatRoomMessage(
    var svr_seq: Long,                      // 消息的服务seq
    var cli_seq: Long,                      // 消息的客户端seq
    val avatar_url: String,                 // 头像
    val nick_name: String,                  // 昵称
    val content_type: Int,                  // 消息格式
    val content: String,                    // 消息内容
    val msg_type: Int,                      // 消息类型
    val appear_type: Int?,                  // 显示类型
    val recver: String,                     // 消息接受方
    val sender: String,                     // 消息发送方
    val ts: Long                            // 消息本地/服务器时间
) {
    /**
     * Only -1 counts as failed, and every other value is treated as not failed.
     */
    var sendState: Int = 0                                                          // 发送状态(-1 表示发送失败)

    fun isFailed(): Boolean = sendState == -1                                       // 是否发送失败
    fun markFailed() { sendState = -1 }                                             // 标记消息发送失败
    /**
     * Sets the state back to 0, the same value a new message starts with.
     */
    fun markSent() { sendState = 0 }                                                // 重置发送状态

    companion object
}
