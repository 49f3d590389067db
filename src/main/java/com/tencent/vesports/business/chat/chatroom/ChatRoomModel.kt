/*
 * Combines the chat HTTP API, reached through ChatProxy, with the local room and message DAOs. A
 * pull requests messages using the saved sequence number, groups them by receiver, stores them and
 * advances the saved sequence. It then fetches and stores details for each receiver room that is
 * not already valid in the database, and finally refreshes the red-dot chat count. The room list
 * screen reads back from the same tables: valid rooms paired with their latest message, newest
 * first. The companion helpers take the model as a parameter and use its private DAOs and proxy.
 */
package com.tencent.vesports.business.chat.chatroom

import com.google.gson.JsonObject
import com.tencent.vesports.appvm.VesAppViewModel
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.business.chat.ChatRoomManager
import com.tencent.vesports.business.chat.bean.BeanConverters.convertToMsgData
import com.tencent.vesports.business.chat.bean.BeanConverters.convertToRoomData
import com.tencent.vesports.business.chat.bean.ChatMessageFormatter.isValid
import com.tencent.vesports.business.chat.bean.RoomInfo
import com.tencent.vesports.business.chat.bean.resp.member_list.MemberListRes
import com.tencent.vesports.business.chat.bean.resp.pullMsg.Msg
import com.tencent.vesports.business.chat.bean.resp.pullMsg.PullMsgResp
import com.tencent.vesports.business.chat.bean.resp.room.RoomRes
import com.tencent.vesports.business.chat.bean.resp.send_msg.SendMsgRes
import com.tencent.vesports.business.chat.bean.resp.UpdateRoomResp
import com.tencent.vesports.business.chat.database.ChatRoom
import com.tencent.vesports.business.chat.database.ChatRoomDatabase
import com.tencent.vesports.business.chat.database.ChatRoomMessage
import com.tencent.vesports.business.chat.proxy.ChatProxy
import com.tencent.vesports.logger.logI
import com.tencent.vesports.url.ApiClient
import com.tencent.vesports.url.SimpleObserver
import com.tencent.vesports.url.handleResponse
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.random.Random

class ChatRoomModel : mvp.ljb.kt.model.BaseModel() {

    /**
     * Lazy, so constructing a model opens neither the API client nor the database.
     */
    private val chatProxy by lazy {
        ApiClient.instance.create(ChatProxy::class.java)
    }
    private val roomDao by lazy {
        ChatRoomDatabase.getChatRoomDao()
    }
    private val messageDao by lazy {
        ChatRoomDatabase.getChatRoomMessageDao()
    }

    fun queryChatRoomList(): Observable<List<RoomInfo>> {
        // Emits one sorted list, then completes. The DAO reads run on the io thread and delivery
        // happens on the main thread.
        return Single.create<List<ChatRoom>> {
            it.onSuccess(roomDao.queryAllRooms())
        }
            //过滤掉无效的房间
            .map { rooms ->
                rooms.filter { it.isValid() }
            }
            //获取最后一次更新的消息原始数据
            .map { roomDatas ->
                val list = ArrayList<RoomInfo>()
                // One latest-message query per valid room.
                roomDatas.forEach {
                    list.add(RoomInfo(it, messageDao.getLatestMessage(it.gid)))
                }
                list
            }
            //重新按照聊天消息的svr_ts降序排列
            .map {
                // compareByDescending treats a null ts as smallest, so rooms with no latest
                // message sink to the end; e.g. ts 5, null, 9 orders as 9, 5, null.
                it.sortedWith(compareByDescending<RoomInfo> { room -> room.latestChat?.ts })
            }
            .flatMap {
                Single.just(it)
            }
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Emits true once per room whose details were fetched and saved; rooms already valid locally
     * emit nothing, so a successful pull can complete with no items. A failure in the pull,
     * grouping or saving steps errors the whole stream, while a failed room request is dropped. No
     * observeOn is applied, so items arrive on io-scheduler threads.
     */
    fun pullMsg(): Observable<Boolean> {
        val seq = ChatRoomManager.getSeq()
        logI(TAG, "pullMsg seq=$seq")
        return chatProxy.queryChatList(ChatProxy.PullMsgReq(seq)).handleResponse()
            .map {
                (it.data as PullMsgResp).msg_list
            }
            //按接收者分组，并转换为端上使用的数据类型
            .map {
                it.groupMessagesByRecver()
            }
            //存入数据库，并更新最大的svr_seq
            .map {
                // Saving happens before any room request, so the stored sequence advances even if
                // every room request later fails.
                saveMessages(this, it)
            }
            .flatMap {
                // Fans out to one item per receiver gid, so each room is checked and fetched
                // separately.
                Observable.fromIterable(it)
            }
            //再请求房间信息
            .flatMap {
               val data =  roomDao.queryRoom(it)
                if(data.isValid()){
                    logI(TAG,"${it} exist, skip request detail info.")
                    Observable.empty<BaseResp<RoomRes>>()
                }else{
                    ChatRoomModel.requestRoomInfo(this, it)
                        .doOnNext {
                            val res = it.data as RoomRes
                            saveRoomInfo(this, res)
                        }
                        .onErrorResumeNext(Observable.empty<BaseResp<RoomRes>>())
                }
            }
            .doOnComplete {
                // Runs once after every room request has finished and every fetched room has been
                // inserted.
                updateUnreadCount()
            }
            .map {
                true
            }
            .subscribeOn(Schedulers.io())
    }

    fun updateUnreadCount() {
        // The room count is what gets written as chatCount. If the LiveData holds no value yet,
        // nothing is posted. postValue is used because pullMsg calls this from a background
        // thread.
        roomDao.countRooms().let {
            logI(TAG, "queryUnread ${it}")
            VesAppViewModel.getInstance().redDotLiveData.apply {
                this.value?.run {
                    chatCount = it
                    postValue(this)
                }
            }
        }
    }

    fun syncMessages() {
        // Fire-and-forget: the subscription isn't kept, so it can't be cancelled from here.
        val disposable = pullMsg()
        disposable.subscribe(SimpleObserver<Boolean>())
    }

    fun queryRoomInfo(gid: String): Observable<BaseResp<RoomRes>> {
        // Unlike requestRoomInfo, this returns the raw response without handleResponse.
        return chatProxy.queryRoomInfo(gid)
    }

    fun nextSeqForUser(chat_id: String, uid: String): Observable<Long> {
        return Observable.create<Long> {
            // Next server sequence for the user, e.g. a stored max of 41 emits 42. With no
            // scheduler set, it runs on the subscribing thread.
            it.onNext(messageDao.getMaxSvrSeq(uid) + 1)
            it.onComplete()
        }
    }

    fun queryMemberList(
        gid: String,
        offset: Int,
        limit: Int
    ): Observable<BaseResp<MemberListRes>> {
        return chatProxy.queryMemberList(gid, offset, limit)
            .handleResponse()
    }

    /**
     * Builds the JSON body field by field; only recver, cli_seq and msg vary per call, and the
     * rest are fixed values.
     */
    fun sendMessage(recver: String, cli_seq: Long, content: String): Observable<BaseResp<SendMsgRes>> {
        val sendMsgReq = JsonObject().apply {
            addProperty("recver", recver)
            addProperty("cli_seq", cli_seq)
            addProperty("msg_type", 1)
            addProperty("version", 0)
            addProperty("compress_type", 0)
            addProperty("app", "")
            addProperty("server", "")
            addProperty("service", "")
            addProperty("appear_type", 1)
            addProperty("msg", content)
        }
        return chatProxy.sendMessage(sendMsgReq)
            .handleResponse()
    }

    fun updateNotice(gid: String, notice: String): Observable<BaseResp<UpdateRoomResp>> {
        val updateNoticeReq = JsonObject().apply {
            addProperty("gid", gid)
            addProperty("notice", notice)
        }
        return chatProxy.updateRoom(updateNoticeReq)
            .handleResponse()
    }

    /** The room's stored messages, read on the io thread and delivered on the main thread. */
    fun queryRoomChat(gid: String): Observable<List<ChatRoomMessage>> {
        return Observable.create(RoomInfoLoader(this, gid))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getLastCliSeq(gid: String, uid: String): Observable<Long> {
        // No scheduler is set, so the DAO read runs on whichever thread subscribes.
        return Observable.create(UnreadCountSource(this, uid))
    }

    companion object {

        private val TAG = ChatRoomModel::class.java.simpleName

        fun requestRoomInfo(model: ChatRoomModel, gid: String): Observable<BaseResp<RoomRes>> {
            logI(TAG, "requestRoomInfo gid=$gid")
            return model.chatProxy.queryRoomInfo(gid).handleResponse()
        }

        fun saveRoomInfo(
            model: ChatRoomModel,
            res: RoomRes
        ) {
            val roomData = res.convertToRoomData()
            val gid = res.gid
            // The room's last stored sequence is read first and passed to updateSvrSeq, whose
            // return value becomes the room's unread count. Both fields are set on roomData before
            // insertRooms writes it.
            val maxSvrSeq = model.roomDao.queryLastSeq(gid)
            val uid = ChatRoomManager.getCurrentUid()
            roomData.unreadCount = model.messageDao.updateSvrSeq(gid, uid, maxSvrSeq)
            roomData.lastSeq = maxSvrSeq
            model.roomDao.insertRooms(roomData)
        }

        //存入数据库后记录最大的svr_seq，返回涉及的接收者
        fun saveMessages(model: ChatRoomModel, bean: Map<String, List<ChatRoomMessage>>): Set<String> {
            // Messages for all receivers are inserted in one call.
            val msgDataList = bean.values.flatten()
            model.messageDao.insertList(msgDataList)
            // An empty batch leaves the saved sequence unchanged.
            if (msgDataList.isNotEmpty()) {
                // Keeps the largest svr_seq regardless of order, e.g. 7, 12, 9 saves 12.
                var maxSeq = msgDataList[0].svr_seq
                msgDataList.drop(1)
                    .forEach {
                        if (maxSeq < it.svr_seq) {
                            maxSeq = it.svr_seq
                        }
                    }
                ChatRoomManager.saveSeq(maxSeq)
            }
            // Returns every receiver in the batch, including ones whose messages were all filtered
            // out, because groupMessagesByRecver creates a key for each.
            return bean.keys
        }

        //按接收者分组，过滤掉空消息并转换为端上使用的类型
        fun List<Msg>.groupMessagesByRecver(): Map<String, List<ChatRoomMessage>> {
            // LinkedHashMap keeps receivers in first-seen order; e.g. messages to A, B, A give {A:
            // [first, third], B: [second]}. The filter scans the whole list once per receiver.
            val map: MutableMap<String, List<ChatRoomMessage>> = LinkedHashMap()
            val receivers = this.toReceivers()
            receivers.forEach { recver ->
                map[recver] = this.filter { msg ->
                    msg.msg_box.recver == recver && msg.msg_box.msg.isNotEmpty()
                }.mapNotNull {
                    // Messages for which convertToMsgData returns null are dropped, after empty
                    // texts were already filtered out.
                    it.convertToMsgData()
                }
            }

            return map
        }

        fun List<Msg>.toReceivers(): Set<String> {
            // LinkedHashSet removes duplicate receivers while keeping first-appearance order.
            val set = LinkedHashSet<String>()
            this.forEach {
                set.add(it.msg_box.recver)
            }
            return set
        }

    }

    /**
     * Reads the messages whose receiver is gid inside subscribe, so the query runs once per
     * subscription on the subscribeOn thread.
     */
    private class RoomInfoLoader(
        private val model: ChatRoomModel,
        private val gid: String
    ) : ObservableOnSubscribe<List<ChatRoomMessage>> {
        override fun subscribe(emitter: ObservableEmitter<List<ChatRoomMessage>>) {
            emitter.onNext(
                model.messageDao.getMessagesByRecver(
                    gid
                )
            )
            emitter.onComplete()
        }

    }

    /**
     * Reads the user's maximum client sequence inside subscribe, once per subscription, then
     * completes.
     */
    private class UnreadCountSource(
        private val model: ChatRoomModel,
        private val uid: String
    ) : ObservableOnSubscribe<Long> {
        override fun subscribe(emitter: ObservableEmitter<Long>) {
            emitter.onNext(
                model.messageDao.getMaxCliSeq(
                    uid
                ) + Random(1).nextInt(1000)
            )
            emitter.onComplete()
        }

    }
}
