/*
 * Presenter for a chat room screen that loads a room by the "chatId" in the launching Intent and
 * keeps its messages in step with a local database. On a successful load the room is stored in the
 * shared RoomViewModel, so loadChatHistory and sendTextMessage do nothing until then. Sending
 * shows the message at once, stores it, and posts it to the server; the send callbacks then mark
 * it sent or failed and rewrite the stored rows. chatMessages mirrors the rows shown by the view,
 * and callbacks find a message's row by its position there. Database writes run on background
 * threads, while view updates are posted to the UI thread.
 */
package com.tencent.vesports.business.chat.chatroom

import android.content.Intent
import android.text.TextUtils
import io.reactivex.observers.DisposableObserver
import com.google.gson.JsonObject
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.appvm.AppViewModels
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.business.chat.ChatRoomActivity
import com.tencent.vesports.business.chat.bean.BeanConverters.convertToRoomData
import com.tencent.vesports.business.chat.bean.resp.room.RoomRes
import com.tencent.vesports.business.chat.bean.resp.send_msg.SendMsgRes
import com.tencent.vesports.business.chat.database.BlockUser
import com.tencent.vesports.business.chat.database.ChatRoomDatabase
import com.tencent.vesports.business.chat.database.ChatRoomMessage
import com.tencent.vesports.business.chat.database.DeleteRoomChatReq
import com.tencent.vesports.business.chat.database.DeleteRoomReq
import com.tencent.vesports.business.chat.database.UpdateChatRoomNoticeReq
import com.tencent.vesports.business.chat.viewmodel.RoomViewModel
import com.tencent.vesports.logger.logE
import com.tencent.vesports.logger.logI
import com.tencent.vesports.url.ApiSubscriber
import com.tencent.vesports.url.ResponseObserverAdapter
import com.tencent.vesports.url.ResponseTransformer
import com.tencent.vesports.url.ResultCallback
import com.tencent.vesports.utils.ToastUtils2
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mvp.ljb.kt.presenter.BaseMvpPresenter
import kotlin.concurrent.thread

class ChatRoomActivityPresenter : BaseMvpPresenter<ChatRoomActivity, ChatRoomModel>() {

    /**
     * Handles the result of a first send. On failure it marks the message failed, refreshes its
     * row and deletes the stored copy. On success it marks it sent and rewrites the database
     * without touching the view.
     */
    inner class SendMessageCallback(private val message: ChatRoomMessage) : ResultCallback<SendMsgRes> {
        override fun onError(errorMsg: String, code: Int) {
            logE(TAG, "sendMessage onFault errorMsg=" + errorMsg + "; code=" + code);
            message.markFailed();
            getView().runOnUiThread {
                // If the message is no longer in the list, indexOf yields -1 and that value is
                // passed to the view unchanged.
                val indexOf = chatMessages.indexOf(message);
                getView().onMessageChanged(message, indexOf);
            };
            // The delete runs on a new thread, so it may finish after the UI refresh.
            thread {
                ChatRoomDatabase.getChatRoomMessageDao().deleteMessages(message);
            };
        }

        override fun onSuccess(baseResp: BaseResp<SendMsgRes>) {
            logI(TAG, "sendMessage onSuccess");
            val sendMsgRes = baseResp.data;
            message.markSent();
            // The update is written while svr_seq still holds the temporary value from
            // nextSeqForUser; the copy carrying the server's svr_seq is inserted after it.
            thread {
                ChatRoomDatabase.getChatRoomMessageDao().updateMessages(message);
                message.svr_seq = sendMsgRes.svr_seq;
                ChatRoomDatabase.getChatRoomMessageDao().insert(message);
            };
        }
    }

    /**
     * Replaced wholesale by each history emission and appended by sendTextMessage; both send
     * callbacks look up their message in it by equality.
     */
    val chatMessages: MutableList<ChatRoomMessage> = ArrayList();

    override fun getModelClass(): Class<ChatRoomModel> {
        return ChatRoomModel::class.java;
    }

    /**
     * A null or empty "chatId" closes the screen at once, because TextUtils.isEmpty is true for
     * both; otherwise room info is queried and the outcome handled in the two lambdas below.
     */
    fun loadRoomFromIntent(intent: Intent) {
        val stringExtra = intent.getStringExtra("chatId");
        if (TextUtils.isEmpty(stringExtra)) {
            getView().finish();
        } else {
            val responseObserverAdapter = ResponseObserverAdapter({ baseResp: BaseResp<RoomRes> ->
                val roomRes = baseResp.data;
                AppViewModels.getViewModel(RoomViewModel::class.java).room = roomRes;
                getView().bindRoom(roomRes);
                thread {
                    // The highest stored svr_seq is read before the room row is replaced, so the
                    // fresh row keeps it as lastSeq.
                    val lastSeq = ChatRoomDatabase.getChatRoomMessageDao().getMaxSvrSeq(roomRes.gid);
                    // The old row is removed and a converted one inserted with unreadCount 0;
                    // updateUnreadCount runs only after that insert.
                    ChatRoomDatabase.getChatRoomDao().updateChatRoomInfo(DeleteRoomReq(stringExtra));
                    val roomData = roomRes.convertToRoomData();
                    roomData.unreadCount = 0;
                    roomData.lastSeq = lastSeq;
                    ChatRoomDatabase.getChatRoomDao().insertRooms(roomData);
                    getModel().updateUnreadCount();
                };
                // Runs right after the room is stored in the view model, without waiting for the
                // database thread above.
                loadChatHistory();
            }, { errorMsg: String, code: Int ->
                // on this error code the room's local data is removed and the screen is closed
                if (code == 150003) {
                    // Removes both the room row and every message whose receiver is this chat id.
                    thread {
                        ChatRoomDatabase.getChatRoomDao().updateChatRoomInfo(DeleteRoomReq(stringExtra));
                        ChatRoomDatabase.getChatRoomMessageDao().deleteByRecver(DeleteRoomChatReq(stringExtra));
                    };
                    ToastUtils2.showToast(getView(), errorMsg);
                    getView().finish();
                } else {
                    ToastUtils2.showToast(getView(), errorMsg);
                }
            });
            // The !! holds because the empty check above already ruled out null; bindToLifecycle
            // ties the request to the view's lifecycle.
            ResponseTransformer.transform(getModel().queryRoomInfo(stringExtra!!).bindToLifecycle(getView()))
                    .subscribe(responseObserverAdapter);
        }
    }

    fun loadChatHistory() {
        // Returns quietly when no room has been loaded yet.
        val roomRes = AppViewModels.getViewModel(RoomViewModel::class.java).room ?: return
        val observer = object : DisposableObserver<List<ChatRoomMessage>>() {
            override fun onNext(list: List<ChatRoomMessage>) {
                // Each emission replaces the whole list, so the view always gets the complete
                // filtered history.
                chatMessages.clear();
                chatMessages.addAll(list);
                getView().onMessagesChanged(list);
            }

            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
            }
        };
        // A message with msg_type 1 and appear_type 1 is kept; msg_type 6, or appear_type 2 with
        // any type, is dropped.
        val observable = getModel().queryRoomChat(roomRes.gid)
                .map { list ->
                    // hide messages of type 6 and messages whose appear type is 2
                    list.filter { !(it.msg_type == 6 || it.appear_type == 2) }
                };
        observable.bindToLifecycle(getView()).subscribe(observer);
    }

    /**
     * The text goes in an inner JSON object, for example
     * {"txt":"hi","tid":…,"tidType":…,"idType":…}, which is serialized to a string and placed
     * under "content" of the outer request, with content_type 1.
     */
    fun sendTextMessage(str: String) {
        val roomRes = AppViewModels.getViewModel(RoomViewModel::class.java).room ?: return

        val jsonObject = JsonObject();
        val jsonObject2 = JsonObject();
        jsonObject2.addProperty("txt", str);
        jsonObject2.addProperty("tid", roomRes.team_id);
        jsonObject2.addProperty("tidType", roomRes.team_identity_type);
        jsonObject2.addProperty("idType", roomRes.identity_type);
        jsonObject.addProperty("content", jsonObject2.toString());
        jsonObject.addProperty("content_type", 1);
        // Throws if the account's user info has not been loaded.
        val userInfo = AccountViewModelProvider.accountViewModel.userInfoLiveData.value!!
        // The timestamp is in seconds, and the inner JSON string is stored as the message content.
        val chatRoomMessage = ChatRoomMessage(0L, 0L, userInfo.avatar_url ?: "", userInfo.nick_name ?: "", 1, jsonObject2.toString(), 1, 1, roomRes.gid, userInfo.uid.toString(), System.currentTimeMillis() / 1000L);
        // The message is shown before any network call; the view receives the list size after the
        // add.
        getView().runOnUiThread {
            chatMessages.add(chatRoomMessage);
            getView().onMessageInserted(chatRoomMessage, chatMessages.size);
        };
        val subscriber = ApiSubscriber(SendMessageCallback(chatRoomMessage));
        // Steps run in order: a temporary svr_seq is set, then cli_seq is fetched, then the
        // message is inserted and sent, so the stored row already has both values. subscribeOn
        // moves subscription of the whole chain to the IO scheduler.
        val observable = getModel().nextSeqForUser(roomRes.gid, roomRes.gid)
                .flatMap { svrSeq ->
                    chatRoomMessage.svr_seq = svrSeq;
                    getModel().getLastCliSeq(roomRes.gid, userInfo.uid.toString())
                }
                .subscribeOn(Schedulers.io())
                .flatMap { cliSeq ->
                    chatRoomMessage.cli_seq = cliSeq;
                    ChatRoomDatabase.getChatRoomMessageDao().insert(chatRoomMessage);
                    getModel().sendMessage(roomRes.gid, cliSeq, jsonObject.toString())
                };
        // ApiSubscriber routes the send result to SendMessageCallback for this message.
        observable.bindToLifecycle(getView()).subscribe(subscriber);
    }

    /**
     * Resends the stored content and content_type with a freshly fetched cli_seq; that value is
     * used only in the request, and the message object keeps its old cli_seq.
     */
    fun resendMessage(chatRoomMessage: ChatRoomMessage) {
        val jsonObject = JsonObject();
        jsonObject.addProperty("content", chatRoomMessage.content);
        jsonObject.addProperty("content_type", chatRoomMessage.content_type);
        val subscriber = ApiSubscriber(RetrySendCallback(chatRoomMessage));
        val observable = getModel().getLastCliSeq(chatRoomMessage.recver, chatRoomMessage.sender)
                .flatMap { cliSeq ->
                    getModel().sendMessage(chatRoomMessage.recver, cliSeq, jsonObject.toString())
                }
                .subscribeOn(Schedulers.io());
        observable.bindToLifecycle(getView()).subscribe(subscriber);
    }

    /**
     * Records the sender as blocked in this room on the IO dispatcher; unlike message timestamps,
     * this one is in milliseconds.
     */
    suspend fun blockUser(chatRoomMessage: ChatRoomMessage) {
        withContext(Dispatchers.IO) {
            val blockUser = BlockUser(chatRoomMessage.sender, chatRoomMessage.nick_name, chatRoomMessage.recver, System.currentTimeMillis());
            ChatRoomDatabase.getBlockUserDao().insert(blockUser)
        }
    }

        companion object {

            private val TAG = ChatRoomActivityPresenter::class.java.simpleName

            fun getTAG(): String {
                return TAG
            }

            /**
             * A fire-and-forget write of the room's notice by gid on a new thread; callers get no
             * completion signal.
             */
            fun saveRoomNotice(data: RoomRes) {
                thread {
                    ChatRoomDatabase.getChatRoomDao().updateNotice(UpdateChatRoomNoticeReq(data.gid, data.notice));
                };
            }
        }

        /**
         * Same as SendMessageCallback, except that on success it also refreshes the message's row
         * in the view.
         */
        inner class RetrySendCallback(private val message: ChatRoomMessage) : ResultCallback<SendMsgRes> {
            override fun onError(errorMsg: String, code: Int) {
                logE(TAG, "retrySendMessage onFault errorMsg=" + errorMsg + "; code=" + code);
                message.markFailed();
                getView().runOnUiThread {
                    val indexOf = chatMessages.indexOf(message);
                    getView().onMessageChanged(message, indexOf);
                };
                thread {
                    ChatRoomDatabase.getChatRoomMessageDao().deleteMessages(message);
                };
            }

            override fun onSuccess(baseResp: BaseResp<SendMsgRes>) {
                logI(TAG, "retrySendMessage onSuccess");
                val sendMsgRes = baseResp.data;
                message.markSent();
                getView().runOnUiThread {
                    val indexOf = chatMessages.indexOf(message);
                    getView().onMessageChanged(message, indexOf);
                };
                thread {
                    // The update matches the row by its current svr_seq; a copy with the server's
                    // svr_seq is then inserted.
                    ChatRoomDatabase.getChatRoomMessageDao().updateMessages(message);
                    message.svr_seq = sendMsgRes.svr_seq;
                    ChatRoomDatabase.getChatRoomMessageDao().insert(message);
                };
            }
        }

    }
