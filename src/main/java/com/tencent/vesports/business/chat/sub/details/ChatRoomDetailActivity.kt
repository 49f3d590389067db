/*
 * Shows details of the room held in the shared RoomViewModel: its name, its notice and a preview
 * list of members requested through the presenter by the room's gid. The notice flows through the
 * local ChatRoomDetailViewModel's LiveData, which is fed both at startup and by
 * RoomNoticeChangedEvent, and one observer renders it. When a notice change arrives, the shared
 * room object is updated in place and a RoomChangedEvent is posted so other observers can react.
 * initListView must run before addMembers or the member click branch, since both touch the
 * lateinit adapter and list.
 */
package com.tencent.vesports.business.chat.sub.details

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.vesports.R
import com.tencent.vesports.appvm.AppViewModels
import com.tencent.vesports.base.VesDialog
import com.tencent.vesports.base.mvp.VesBaseMVPActivity
import com.tencent.vesports.business.chat.bean.resp.member_list.Member
import com.tencent.vesports.business.chat.event.RoomChangedEvent
import com.tencent.vesports.business.chat.event.RoomNoticeChangedEvent
import com.tencent.vesports.business.chat.sub.block.BlockListActivity
import com.tencent.vesports.business.chat.sub.edit.EditChatRoomInfoActivity
import com.tencent.vesports.business.chat.viewmodel.RoomViewModel
import com.tencent.vesports.utils.goneView
import com.tencent.vesports.utils.onDebounceClick
import com.tencent.vesports.utils.onDebounceOnClick
import com.tencent.vesports.utils.showView
import kotlinx.android.synthetic.main.activity_chat_room_detail.*

class ChatRoomDetailActivity : VesBaseMVPActivity<ChatRoomDetailPresenter>(), View.OnClickListener {
    override fun getPresenterClass(): Class<ChatRoomDetailPresenter> {
        return ChatRoomDetailPresenter::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_room_detail
    }

    // Scoped to this activity, so the latest notice survives configuration changes.
    private val viewModel: ChatRoomDetailViewModel by viewModels()

    class ChatRoomDetailViewModel : ViewModel() {
        val notice = MutableLiveData<String>()
    }

    override fun bindEvents() {
        super.bindEvents()
        btn_back.setOnClickListener {
            onBackPressed()
        }
        tv_more_person.onDebounceOnClick(this)
        tv_chat_group_name.onDebounceOnClick(this)
        rl_chat_notice.onDebounceOnClick(this)
        tv_chat_notice_content.onDebounceOnClick(this)
        tv_room_chat_detail_block_entry.onDebounceClick {
            startActivity(Intent(this, BlockListActivity::class.java))
        }

        // If no room is held the event is dropped; otherwise the notice is written into the shared
        // room, re-rendered here and rebroadcast as a RoomChangedEvent.
        LiveEventBus.get(RoomNoticeChangedEvent::class.java).observe(this, Observer {
            val room = AppViewModels.getViewModel(RoomViewModel::class.java).room ?: return@Observer
            room.notice = it.notice

            viewModel.notice.postValue(room.notice)

            LiveEventBus.get(RoomChangedEvent::class.java).post(RoomChangedEvent(room))
        })

        // A null or empty notice hides the content view and sets the empty-state view's hint to
        // the not-set text; a non-empty notice is shown and that hint is blanked.
        viewModel.notice.observe(this, Observer {

            if (it.isNullOrEmpty()) {
                tv_chat_notice_content.goneView()
                tv_chat_notice_content.setText(R.string.chat_empty_string)
                tv_chat_notice_empty.setHint(R.string.chat_field_not_set)

            } else {
                tv_chat_notice_content.showView()
                tv_chat_notice_content.text = it
                tv_chat_notice_empty.setHint(R.string.chat_empty_string)
            }

        })

    }

    override fun initData() {
        super.initData()
        val room = AppViewModels.getViewModel(RoomViewModel::class.java).room

        // Runs before the null check so the list and adapter exist even without a room, keeping
        // onClick and addMembers from touching unset lateinit fields.
        initListView()

        if (null == room) {
            return
        }

        getPresenter().queryMemberList(room.gid)
        tv_title.setText(R.string.chat_room_detail)

        if (room.chat_name.isEmpty()) {
            tv_chat_group_name.setText(R.string.chat_field_not_set)
        } else {
            tv_chat_group_name.text = room.chat_name
        }

        viewModel.notice.postValue(room.notice)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_more_person -> {
                // A list holding exactly one member shows a tips dialog instead of opening the
                // full member list.
                if (dataSet.size == 1) {
                    VesDialog(this)
                        .setTitleRes(R.string.chat_tips)
                        .setMessageRes(R.string.chat_no_more_member)
                        .show()
                } else {
                    startActivity(Intent(this, ChatRoomMemberListActivity::class.java))
                }
            }

            R.id.rl_chat_notice, R.id.tv_chat_notice_content -> {
                // The current notice text is passed along as the starting value for editing.
                EditChatRoomInfoActivity.start(
                    this,
                    getString(R.string.chat_room_notice),
                    tv_chat_notice_content.text.toString()
                )
            }
        }
    }

    private lateinit var adapter: ChatRoomMemberListAdapter
    private lateinit var dataSet: MutableList<Member>

    private fun initListView() {
        dataSet = mutableListOf()
        adapter = ChatRoomMemberListAdapter(dataSet)
        rv_chat_person.adapter = adapter
    }

    // Appends on the calling thread and posts only the adapter refresh to the UI thread.
    fun addMembers(memberList: List<Member>) {
        dataSet.addAll(memberList)

        runOnUiThread {
            adapter.notifyDataSetChanged()
        }
    }
}
