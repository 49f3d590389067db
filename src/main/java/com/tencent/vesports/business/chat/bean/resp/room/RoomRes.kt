/*
 * Holds one chat room's details as a response body, with the same fields the ChatRoom entity
 * stores.
 */
package com.tencent.vesports.business.chat.bean.resp.room

data class RoomRes(
    var gid: String,
    val chat_icon: List<String>,
    val chat_name: String,
    val chat_type: Int,
    val identity_type: Int,
    val member_num: Int,
    var notice: String,
    val team_id: String,
    val team_identity_type: Int,
    val union_id: String
)
