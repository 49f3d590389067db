/*
 * Implementation that checks the gid and routes to the chat room page, passing the gid as the
 * chatId extra.
 */
package com.tencent.vesports.business.chat.export

import android.content.Context
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.vesports.logger.logI
import com.tencent.vesports.utils.ToastUtils2

class ChatServiceImpl : ChatService {
    override fun init(context: Context?) {
        logI("ChatServiceImpl init")
    }
    
    override fun jumpToChatRoom(context: Context?, gid: String?) {
        logI("jump2ChatActivityWithGid $gid")
        // A null or empty gid shows a load-failure toast and returns before any navigation.
        if (TextUtils.isEmpty(gid)) {
            ToastUtils2.showToast(context, "聊天信息加载失败，请稍后重试")
            return
        }
        ARouter
            .getInstance()
            .build("/chatroom/main")
            .withString("chatId", gid)
            .navigation(context)
    }
    
}
