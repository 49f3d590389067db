/*
 * Converts chat response beans into database entities. A room response becomes a ChatRoom field by
 * field. A pulled message becomes a ChatRoomMessage whose content fields are parsed from JSON
 * inside its message box. The two converters share no state.
 */
package com.tencent.vesports.business.chat.bean

import com.tencent.vesports.business.chat.bean.resp.pullMsg.Msg
import com.tencent.vesports.business.chat.bean.resp.room.RoomRes
import com.tencent.vesports.business.chat.database.ChatRoom
import com.tencent.vesports.business.chat.database.ChatRoomMessage
import com.tencent.vesports.logger.logE
import org.json.JSONObject

object BeanConverters {

    /**
     * The arguments are positional, so they must stay in the same order as the ChatRoom
     * constructor's parameters.
     */
    fun RoomRes.convertToRoomData(): ChatRoom {
        return ChatRoom(
            gid,
            chat_name,
            chat_type,
            member_num,
            notice,
            union_id,
            chat_icon,
            team_id,
            identity_type,
            team_identity_type
        )
    }

    /**
     * Parses the JSON body of the message box; returns null if it cannot be parsed.
     */
    fun Msg.convertToMsgData(): ChatRoomMessage? {
        return try {
            // optInt and optString return defaults for missing keys instead of throwing, so only
            // unparseable JSON reaches the catch.
            val json = JSONObject(msg_box.msg)
            ChatRoomMessage(
                svr_seq = msg_box.svr_seq,
                cli_seq = msg_box.cli_seq,
                avatar_url = this.avatar_url,
                nick_name = this.nick_name,
                content_type = json.optInt("content_type"),
                content = json.optString("content"),
                msg_type = msg_box.msg_type,
                appear_type = msg_box.appear_type,
                recver = msg_box.recver,
                sender = msg_box.sender,
                ts = msg_box.ts
            )
        } catch (e : Exception) {
            logE("BeanConverters", e)
            null
        }

    }

}
