/*
 * Hosts the chat-room list inside a pull-to-refresh layout, backed by ChatRoomListPresenter and
 * ChatRoomListAdapter. Loading starts on every resume, on pull-down and on retry, through
 * loadRooms. Outcomes arrive as UpdateChatEvent on LiveEventBus. On success the list is reloaded
 * from the database; on failure the error view appears only when there are no rooms to show.
 * showRooms and stopLoadMore end the refresh animation, and room taps open the room by its gid.
 */
package com.tencent.vesports.business.chat

import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.vesports.base.adapter.BaseQuickAdapter
import com.tencent.vesports.business.chat.bean.RoomInfo
import com.tencent.vesports.business.chat.chatroom.ChatRoomListPresenter
import com.tencent.vesports.business.chat.database.ChatRoom
import com.tencent.vesports.business.chat.event.UpdateChatEvent
import com.tencent.vesports.business.chat.export.ChatService
import kotlinx.android.synthetic.main.fragment_chat_room_list.*
import mvp.ljb.kt.fragment.BaseMvpFragment

class ChatRoomListFragment : BaseMvpFragment<ChatRoomListPresenter>(),
    ChatRoomListAdapter.ChatRoomListCallback {
    /**
     * Assigned at the end of initViews, after the event observer is registered; the observer reads
     * it, so it must be set before any event reaches the observer.
     */
    private lateinit var mAdapter: BaseQuickAdapter<RoomInfo>
    override fun getPresenterClass(): Class<ChatRoomListPresenter> =
        ChatRoomListPresenter::class.java

    override fun getLayoutId() = com.tencent.vesports.R.layout.fragment_chat_room_list

    override fun initViews() {
        super.initViews()
        // Load-more is disabled; only pull-down refresh is used.
        refresh_layout.setEnableLoadMore(false)
        refresh_layout.setOnRefreshListener(OnRefreshListener {
            loadRooms()
        })
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed and is
        // added again on the next initViews.
        LiveEventBus.get(UpdateChatEvent::class.java).observe(viewLifecycleOwner,
            Observer<UpdateChatEvent> { event ->
                refresh_layout.finishRefresh(true)
                if (event.success) {
                    presenter.loadChatRoomListFromDB()
                    mAdapter.setErrorShown(false)
                } else {
                    // A failed update shows the error view only when the presenter has no rooms,
                    // so cached rooms stay visible.
                    mAdapter.setErrorShown(
                        presenter.getRoomList().isEmpty())
                }

            })
        // The adapter is built over the list the presenter returns at this moment.
        mAdapter = ChatRoomListAdapter(presenter.getRoomList(), this).also {
            recyclerView.adapter = it
        }
    }

    override fun onRefreshComplete() {
        super.onRefreshComplete()
        refresh_layout.finishRefresh()
    }

    override fun onResume() {
        super.onResume()
        //进入刷新节点
        loadRooms()
    }

    /**
     * 清空上一次内存数据
     */
    private fun loadRooms() {
        presenter.apply {
            // This is a companion-level call on ChatRoomListPresenter; apply only scopes it and
            // does not involve this fragment's presenter instance.
            ChatRoomListPresenter.clearChatData()
        }
    }

    /**
     * The data argument is not handed to the adapter; only notifyDataSetChanged runs, so rows
     * reflect the list the adapter was constructed with.
     */
    fun showRooms(data: List<RoomInfo>) {
        refresh_layout.finishRefresh(true)
        mAdapter.apply {
            notifyDataSetChanged()
        }
    }

    fun stopLoadMore() {
        refresh_layout.finishRefresh(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRetry() {
        // Plays the refresh animation, which fires the listener set in initViews and so calls
        // loadRooms.
        refresh_layout.autoRefresh()
    }

    override fun onChatRoomClicked(chatRoom: ChatRoom) {
        ChatService.ChatServiceFactory.getService().jumpToChatRoom(requireActivity(), chatRoom.gid)
    }
}
