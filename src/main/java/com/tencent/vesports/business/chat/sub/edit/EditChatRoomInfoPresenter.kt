/*
 * Presenter that only binds the edit screen to ChatRoomModel; the activity makes the update call
 * itself.
 */
package com.tencent.vesports.business.chat.sub.edit

import com.tencent.vesports.business.chat.chatroom.ChatRoomModel
import mvp.ljb.kt.presenter.BasePresenter

class EditChatRoomInfoPresenter : BasePresenter<EditChatRoomInfoActivity, ChatRoomModel>() {
    override fun getServiceClass(): Class<ChatRoomModel> = ChatRoomModel::class.java
}
