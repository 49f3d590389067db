/*
 * Pairs a chat room with its latest message, which may be null.
 */
package com.tencent.vesports.business.chat.bean

import com.tencent.vesports.business.chat.database.ChatRoom
import com.tencent.vesports.business.chat.database.ChatRoomMessage

data class RoomInfo(val chatRoom: ChatRoom, val latestChat: ChatRoomMessage?)
