package com.tencent.vesports.business.live.events

/**
 * @desc 发送聊天消息事件
 */
data class SendChatMsgEvent(val chatMsgContent: String)
