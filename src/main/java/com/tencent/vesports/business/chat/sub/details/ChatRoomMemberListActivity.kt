/*
 * Shows the room's members in a paged list with pull-to-refresh and load-more, delegating each
 * fetch to the presenter. A refresh calls loadMembers(true) and a load-more calls
 * loadMembers(false). showMembers replaces the list when clear is true and appends otherwise,
 * while showError reports a failure. Both stop the refresh and load-more indicators, and the
 * adapter's retry button starts a new refresh.
 */
package com.tencent.vesports.business.chat.sub.details

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.vesports.R
import com.tencent.vesports.base.mvp.VesBaseMVPActivity
import com.tencent.vesports.business.chat.bean.resp.member_list.Member
import com.tencent.vesports.utils.ToastUtils2
import kotlinx.android.synthetic.main.activity_chat_room_member_list.*

class ChatRoomMemberListActivity : VesBaseMVPActivity<ChatRoomMemberListPresenter>() {
    override fun getPresenterClass(): Class<ChatRoomMemberListPresenter> {
        return ChatRoomMemberListPresenter::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_room_member_list
    }

    private lateinit var adapter: ChatRoomMemberListAdapter
    private lateinit var dataSet: MutableList<Member>

    override fun bindEvents() {
        super.bindEvents()
        tv_title.text = "聊天成员"
        btn_back.setOnClickListener {
            onBackPressed()
        }

        refresh_layout.setEnableLoadMore(true)
        refresh_layout.setOnRefreshListener(OnRefreshListener {
            getPresenter().loadMembers(true)
        })

        refresh_layout.setOnLoadMoreListener(OnLoadMoreListener {
            getPresenter().loadMembers(false)
        })
    }

    override fun initData() {
        super.initData()
        dataSet = mutableListOf()
        // Tapping the error view's retry button starts a full refresh, which goes through the
        // refresh listener and so calls loadMembers(true).
        adapter = ChatRoomMemberListAdapter(dataSet) {
            refresh_layout.autoRefresh()
        }
        recyclerView.adapter = adapter
        refresh_layout.autoRefresh()
    }

    fun showMembers(clear: Boolean, memberList: List<Member>) {
        refresh_layout.finishRefresh()
        refresh_layout.finishLoadMore()

        if (clear) {
            dataSet.clear()
            dataSet.addAll(memberList)
            adapter.notifyDataSetChanged()
        } else {
            // Only the new rows are announced: with 20 rows held and 10 arriving, items 20 to 29
            // are reported as inserted.
            val startPosition = dataSet.size
            dataSet.addAll(memberList)
            adapter.notifyItemRangeInserted(startPosition, memberList.size)
        }
    }

    // Switches the load-more gesture on or off; it starts enabled in bindEvents.
    fun setLoadMoreEnabled(enabled: Boolean) {
        refresh_layout.setEnableLoadMore(enabled)
    }

    fun showError(msg: String) {
        refresh_layout.finishRefresh()
        refresh_layout.finishLoadMore()
        ToastUtils2.showToast(this, msg)
    }
}
