/*
 * Routes pushed messages by business type. Chat notifications are buffered in a queue bounded at
 * 50 and drained on a background thread. That thread parses each ChatMsg, drops those sent by the
 * signed-in user and posts the rest on the chatMsg bus channel. A relogin push starts a new
 * connect control. User-count, room-status and message-box pushes become LiveEventBus events, and
 * any other type is ignored.
 */
package com.tencent.vesports.net

import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.protocol.tga.chatMsg.ChatMsg
import com.tencent.protocol.tga.expressmsg.BusinessType
import com.tencent.protocol.tga.expressmsg.ExpressMsg
import com.tencent.protocol.tga.room_status_notify.RoomStatusNotify
import com.tencent.protocol.tga.room_usernum_notify.RoomUsernumNotify
import com.tencent.tga.connection.netproxy.MinaConnectControl
import com.tencent.tga.utils.LOG
import com.tencent.tga.utils.PBDataUtils
import com.tencent.tga.utils.WireHelper
import com.tencent.vesports.VesportsApplication
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.business.chat.event.ChatOpenedEvent
import com.tencent.vesports.business.live.events.ChatMsgEvent
import com.tencent.vesports.business.live.events.LiveInfoChangeEvent
import com.tencent.vesports.business.live.events.RoomUserNumEvent
import com.tencent.vesports.logger.logD
import com.tencent.vesports.logger.logI
import com.tencent.vesports.bean.live.ChatMsgBean
import com.tencent.vesports.utils.BoundedQueue

object NetBroadcastHandler {
    private val TAG = "NetBroadRspHandle"

    // 聊天消息队列
    private val chatQueue = BoundedQueue<ByteArray>(50)

    // 聊天消息是否可消费
    private var chatEnabled = true

    /**
     * Called by the message listener that MinaNetManager.initAndConnect registers. Each branch
     * decodes the content bytes of the message as its own protobuf type.
     */
    fun handleMessage(expressMsg: ExpressMsg) {
        logD(this, "expressMsg == ${expressMsg.business_type}")
        // 统一处理推送
        when (expressMsg.business_type) {
            BusinessType.BUSINESS_TYPE_ROOM_CHAT_NOTIFY.value -> {// 直播间聊天消息
                logI("NetBroadRspHandle", "BUSINESS_TYPE_ROOM_CHAT_NOTIFY")
                val bs = expressMsg.content.toByteArray()
                // The payload is queued before the flag is checked. A payload added while a drain
                // is ending is then either polled by that thread or caught by its empty check, and
                // if the check already passed, this call finds the flag set and starts a new
                // thread.
                chatQueue.offer(bs)
                // A new drain thread is started only while chatEnabled is true. The flag is cleared
                // before the thread starts and set again once the queue is empty.
                if (synchronized(this) { chatEnabled.also { chatEnabled = false } }) {
                    // At most one drain thread runs at a time. For example, three chat pushes in a
                    // row queue three payloads, but only the first push starts a thread, and that
                    // thread polls all three.
                    Thread(Runnable {
                        do {
                        try {
                            while (chatQueue.size() > 0) {
                                val bytes: ByteArray? = chatQueue.poll()
                                val chatMsg = WireHelper.wire().parseFrom(bytes,
                                    ChatMsg::class.java)
                                chatMsg?.run {
                                    val userInfo =
                                        AccountViewModelProvider.getAccountViewModel().userInfoLiveData
                                    val fromUserId = PBDataUtils.byteString2String(uid)
                                    // Messages whose sender uid matches the signed-in user's uid
                                    // are skipped, since the sender already has them. If no user
                                    // is loaded, the right side is null.
                                    if (fromUserId != userInfo.value?.uid?.toString()) {
                                        logI(
                                            TAG,
                                            "send chaMsg"
                                        )
                                        val bean = ChatMsgBean(
                                            1,
                                            PBDataUtils.byteString2String(text_msg),
                                            uid = fromUserId,
                                            uName = PBDataUtils.byteString2String(nick))
                                        LiveEventBus.get("chatMsg", ChatMsgEvent::class.java)
                                            .post(ChatMsgEvent(bean))
                                    }
                                }

                            }
                        } catch (e: Throwable) {
                            // A failed parse or post ends the inner loop for this pass, and the
                            // payload already polled is lost. The outer loop then goes on draining
                            // any payloads that remain.
                            e.printStackTrace()
                        }
                        // Set again even after a failure, but only once the queue is empty.
                        } while (!synchronized(this) {
                            (chatQueue.size() == 0).also { if (it) chatEnabled = true }
                        })
                    }).start()
                }
            }
            BusinessType.BUSINESS_TYPE_RELOGIN_NOTIFY.value -> { //处理重连
                LOG.e(TAG, "NetBroadHandeler.getInstance().addBroadcast() 重连")
                // Each relogin push builds a new connect control on the application object, and
                // the !! throws if that object is null.
                val minaConnectControl =
                    MinaConnectControl(VesportsApplication.app!!)
                minaConnectControl.connect()
            }

            BusinessType.BUSINESS_TYPE_ROOM_USERNUM_NOTIFY.value -> {//人数变化
                val notify = WireHelper.wire().parseFrom(expressMsg.content.toByteArray(),
                    RoomUsernumNotify::class.java)
                // A missing user_num is posted as 0.
                LiveEventBus.get("roomUserNumChange", RoomUserNumEvent::class.java)
                    .post(RoomUserNumEvent(notify.user_num?.toLong() ?: 0))
            }
            BusinessType.BUSINESS_TYPE_ROOM_STATUS_NOTIFY.value -> { // 直播间状态
                val response =
                    WireHelper.wire().parseFrom(expressMsg.content.toByteArray(),
                        RoomStatusNotify::class.java)
                logI(TAG, "${response.roomid}    ${response.status}")
                // Subscribers get the room id and its new status exactly as the push decoded them.
                LiveEventBus.get("info_change", LiveInfoChangeEvent::class.java)
                    .post(LiveInfoChangeEvent(response.roomid,
                        response.status))
            }
            BusinessType.BUSINESS_TYPE_MESSAGE_BOX_NOTIFY.value -> {
                // This event carries no data from the push. It only tells subscribers of the
                // class-keyed channel that a message-box notice arrived.
                LiveEventBus.get(ChatOpenedEvent::class.java).post(ChatOpenedEvent())
            }
            else -> {
            }
        }

    }
}
