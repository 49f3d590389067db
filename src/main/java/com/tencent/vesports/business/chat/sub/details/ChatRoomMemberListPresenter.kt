/*
 * Loads the current room's members in pages of 100 for the member list screen. The room is read
 * from the app-wide RoomViewModel; while it is null, no request is made. A refresh resets the
 * cursor to the first page, and each success stores the server's next token, hands the page to the
 * view together with the refresh flag, and enables load-more only while a token remains. Failures
 * are logged and shown to the user.
 */
package com.tencent.vesports.business.chat.sub.details

import android.text.TextUtils
import com.tencent.vesports.appvm.AppViewModels
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.business.chat.bean.resp.member_list.MemberListRes
import com.tencent.vesports.business.chat.chatroom.ChatRoomModel
import com.tencent.vesports.business.chat.viewmodel.RoomViewModel
import com.tencent.vesports.logger.logE
import com.tencent.vesports.url.ApiSubscriber
import com.tencent.vesports.url.ResultCallback
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import mvp.ljb.kt.presenter.BasePresenter

class ChatRoomMemberListPresenter : BasePresenter<ChatRoomMemberListActivity, ChatRoomModel>() {

    override fun getServiceClass() = ChatRoomModel::class.java
    private var nextPage = 0

    fun loadMembers(refresh: Boolean) {
        // Without a selected room the method returns before any request, and the view is not
        // notified.
        val room = AppViewModels.getViewModel(RoomViewModel::class.java).room ?: return
        if (refresh) {
            nextPage = 0
        }
        model.queryMemberList(room.gid, nextPage, 100)
                .bindToLifecycle(view)
                .subscribe(ApiSubscriber(object : ResultCallback<MemberListRes> {
                    override fun onSuccess(result: BaseResp<MemberListRes>) {
                        // Token "5" moves the cursor to 5; an empty token resets it to 0.
                        nextPage = if (TextUtils.isEmpty(result.data.next_page_token)) 0 else Integer.parseInt(result.data.next_page_token)
                        // The refresh flag is passed through so the view can tell a first page
                        // from a further one.
                        view.showMembers(refresh, result.data.member_list)
                        // Tied to the same empty check as the cursor, so load-more is switched off
                        // exactly when the cursor has gone back to 0.
                        view.setLoadMoreEnabled(!TextUtils.isEmpty(result.data.next_page_token))
                    }

                    override fun onError(errorMsg: String, i: Int) {
                        logE(this, "queryMemberList onFault $errorMsg")
                        view.showError(errorMsg)
                    }
                }))
    }
}
