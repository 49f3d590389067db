package com.tencent.vesports.business.chat.bean

import com.tencent.vesports.business.chat.database.ChatRoom
import com.tencent.vesports.business.chat.database.ChatRoomMessage
import com.tencent.vesports.json.JsonUtils

object ChatMessageFormatter {

    /**
     * Message type 1 with content type 1 carries a JSON [MsgContent]; other content types of
     * that message type are not supported, and all other message types show their raw content.
     */
    fun ChatRoomMessage.getShowContent(): String {
        return when (msg_type) {
            1 -> {
                when (content_type) {
                    1 -> {
                        // For nick_name "A" and txt "hi" this yields "A：hi", with a full-width
                        // colon.
                        val msgContent = JsonUtils.fromJson(content, MsgContent::class.java)
                        "$nick_name：${msgContent?.txt}"
                    }
                    else -> "当前版本暂不支持查看此消息，请在新版本上查看"
                }
            }
            2, 3, 4 -> {
                content
            }
            else -> {
                content
            }
        }

    }

    /**
     * Callable on a null ChatRoom and returns false for it; whitespace-only names or gids still
     * pass.
     */
    fun ChatRoom?.isValid(): Boolean {
        return this != null && this.chat_name.isNotEmpty() && this.gid.isNotEmpty()
    }
}
