/*
 * Loads a chat room's members fifteen at a time for the room detail screen and appends each page
 * to the view. The presenter keeps a page cursor between calls: each request sends the current
 * cursor, and each success replaces it with the server's next token. Failed requests are only
 * logged, so the view gets no callback and the cursor stays where it was.
 */
package com.tencent.vesports.business.chat.sub.details

import android.text.TextUtils
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.business.chat.bean.resp.member_list.MemberListRes
import com.tencent.vesports.business.chat.chatroom.ChatRoomModel
import com.tencent.vesports.logger.logE
import com.tencent.vesports.logger.logI
import com.tencent.vesports.url.ApiSubscriber
import com.tencent.vesports.url.ResultCallback
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import mvp.ljb.kt.presenter.BasePresenter

class ChatRoomDetailPresenter : BasePresenter<ChatRoomDetailActivity, ChatRoomModel>() {

    override fun getServiceClass() = ChatRoomModel::class.java
    /**
     * Page cursor sent with the next request; 0 asks for the first page.
     */
    private var nextPage = 0
    /**
     * Nothing here resets the cursor, so repeated calls walk forward through the pages until the
     * server stops returning a token.
     */
    fun queryMemberList(gid: String) {
        model.queryMemberList(gid, nextPage, 15)
                .bindToLifecycle(view)
                .subscribe(ApiSubscriber(object : ResultCallback<MemberListRes> {
                    override fun onSuccess(result: BaseResp<MemberListRes>) {
                        logI(this, result.toString())
                        // A token "2" sets the cursor to 2; an empty token means there are no more
                        // pages and resets it to 0, so the next call starts again from the first
                        // page.
                        nextPage = if (TextUtils.isEmpty(result.data.next_page_token)) 0 else Integer.parseInt(result.data.next_page_token)
                        view.addMembers(result.data.member_list)
                    }

                    override fun onError(errorMsg: String, i: Int) {
                        logE(this, errorMsg)
                    }
                }))
    }
}
