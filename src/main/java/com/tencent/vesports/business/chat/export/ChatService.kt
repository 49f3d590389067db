/*
 * Routed entry point for opening chat rooms. Callers get the implementation from ARouter by
 * interface type, then call jumpToChatRoom with a gid. The nested delegate's extension function
 * forwards to that same method.
 */
package com.tencent.vesports.business.chat.export

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter

interface ChatService : IProvider {
    
    object ChatServiceDelegate {
        fun ChatService.delegateJump(context: Context?, gid: String?) {
            jumpToChatRoom(context, gid)
        }
    }
    
    class ChatServiceFactory {
        companion object {
            fun getService(): ChatService {
                // Returns whatever provider ARouter has registered for ChatService.
                return ARouter.getInstance().navigation(ChatService::class.java)
            }
        }
    }
    
    companion object ChatServiceSingleton
    
    fun jumpToChatRoom(context: Context?, gid: String?)
}
