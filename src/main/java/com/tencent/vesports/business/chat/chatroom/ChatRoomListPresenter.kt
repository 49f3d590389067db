/*
 * Loads the stored chat room list through ChatRoomModel and hands it to the ChatRoomListFragment
 * view, keeping its own copy of the last list shown. Each call subscribes once. The model reads on
 * the io thread and delivers on the main thread, so the view callbacks here run on the main
 * thread.
 */
package com.tencent.vesports.business.chat.chatroom

import com.tencent.vesports.business.chat.ChatRoomListFragment
import com.tencent.vesports.business.chat.ChatRoomManager
import com.tencent.vesports.business.chat.bean.RoomInfo
import com.tencent.vesports.logger.logE
import com.tencent.vesports.logger.logI

class ChatRoomListPresenter : mvp.ljb.kt.presenter.BaseMvpPresenter<ChatRoomListFragment, ChatRoomModel>() {

    companion object {
        private const val TAG = "ChatRoomListPresenter"

        fun clearChatData() {
            ChatRoomManager.syncRoomAndChat()
        }
    }

    private val roomList: MutableList<RoomInfo> = mutableListOf()

    /**
     * Returns the backing list itself, so callers see its contents change on the next load.
     */
    fun getRoomList(): List<RoomInfo> = roomList

    override fun getModelClass(): Class<ChatRoomModel> {
        return ChatRoomModel::class.java
    }

    fun loadChatRoomListFromDB() {
        logI(TAG, "loadChatRoomListFromDB")
        val model = getModel()
        val call = model.queryChatRoomList()
        call.subscribe(object : io.reactivex.observers.DisposableObserver<List<RoomInfo>>() {
            override fun onNext(t: List<RoomInfo>) {
                logI(TAG, "loadChatRoomListFromDB success count=${t.size}")
                // The cache is replaced wholesale, never merged, so it mirrors exactly what the
                // view was last given.
                roomList.clear()
                roomList.addAll(t)
                getView().showRooms(t)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                logE(TAG, "loadChatRoomListFromDB onError ${e.message}")
            }

            override fun onComplete() {
                // Runs only when the query completes, not on error.
                getView().onRefreshComplete()
            }
        })
    }
}
