package com.tencent.vesports.business.live.events

import com.tencent.vesports.bean.live.ChatMsgBean

/**
 * @desc 聊天信息事件
 */
data class ChatMsgEvent(val chatMsgBean : ChatMsgBean)
