/*
 * Room entity for one blocked user in one room, keyed by uid and gid.
 */
package com.tencent.vesports.business.chat.database

import androidx.room.Entity

/**
 * The key is composite, so the same uid can be blocked separately in several rooms.
 */
@Entity(primaryKeys = ["uid", "gid"])
data class BlockUser(
    var uid: String = "", // 用户uid
    var nickname: String? = "", // 用户昵称
    var gid: String = "", // 房间gid
    var time: Long = 0 // 拉黑时间
)
