/*
 * Runs every message request in viewModelScope, so each is cancelled along with the ViewModel, and
 * failures only reach the log. getMessageInfo fetches one page and can turn its unread count into
 * the app-wide red-dot state. It always posts the page to its category's bus channel, even on
 * failure, so a tab can leave its loading state. readMessage and readAllMessage send read marks
 * without changing any local list.
 */
package com.tencent.vesports.business.message

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.vesports.appvm.VesAppViewModel
import com.tencent.vesports.bean.main.resp.getMessageInfoRes.MessageInfo
import com.tencent.vesports.business.main.a.PersonMatchMsgEvent
import com.tencent.vesports.business.main.a.PersonSystemMsgEvent
import com.tencent.vesports.logger.logE
import kotlinx.coroutines.launch

/**
 * Messages of the personal centre: category 1 is system notices, category 2 match notices. Pages are
 * posted on LiveEventBus ("person_system_msg" / "person_match_msg"), where the two message tabs listen.
 */
class MessageViewModel : ViewModel() {

    private val repository = MessageRepository()

    fun bindUidWithPushToken(token: String) {
        viewModelScope.launch {
            try {
                repository.registerUidToken(token)
            } catch (e: Throwable) {
                logE(this@MessageViewModel, "registerUidToken failed: ${e.message}")
            }
        }
    }

    /** Loads the first page of both categories, so the tabs have their unread messages before opening. */
    fun fetchUnreadMessages() {
        getMessageInfo(CATEGORY_SYSTEM, "", true, countUnread = true)
        getMessageInfo(CATEGORY_MATCH, "", true, countUnread = true)
    }

    /** With countUnread, the page's unread (status 0) messages become the tab's red-dot count. */
    fun getMessageInfo(category: Int, pageToken: String, isRefresh: Boolean, countUnread: Boolean = false) {
        viewModelScope.launch {
            val result = try {
                repository.fetchMessagesByCategory(category, pageToken)
            } catch (e: Throwable) {
                logE(this@MessageViewModel, "fetchMessages failed: ${e.message}")
                null
            }
            // A response with a non-zero code counts as a failure, but its data is still posted
            // below along with success = false.
            val success = result != null && result.code == 0
            if (success && countUnread) {
                val live = VesAppViewModel.getInstance().redDotLiveData
                // The state object is changed in place and posted again; when the LiveData has no
                // value yet, no count is stored.
                live.value?.let { state ->
                    val unread = result!!.data.message_info_list.count { it.status == 0 }
                    if (category == CATEGORY_SYSTEM) state.systemCount = unread else state.matchCount = unread
                    live.postValue(state)
                }
            }
            if (category == CATEGORY_SYSTEM) {
                LiveEventBus.get("person_system_msg", PersonSystemMsgEvent::class.java)
                    .post(PersonSystemMsgEvent(result?.data, isRefresh, success))
            } else {
                LiveEventBus.get("person_match_msg", PersonMatchMsgEvent::class.java)
                    .post(PersonMatchMsgEvent(result?.data, isRefresh, success))
            }
        }
    }

    fun readMessage(info: MessageInfo) {
        markRead(listOf(info.id))
    }

    /** Marks every unread (status 0) message of the list read. */
    fun readAllMessage(messages: List<MessageInfo>) {
        val ids = messages.filter { it.status == 0 }.map { it.id }
        // An empty id list, as when every message is already read, sends no request.
        if (ids.isNotEmpty()) markRead(ids)
    }

    private fun markRead(ids: List<String>) {
        viewModelScope.launch {
            try {
                // Failures are only logged, and no message's status is changed here whether the
                // call succeeds or not.
                repository.markMessagesRead(ids)
            } catch (e: Throwable) {
                logE(this@MessageViewModel, "readMessage failed: ${e.message}")
            }
        }
    }

    companion object {
        const val CATEGORY_SYSTEM = 1
        const val CATEGORY_MATCH = 2
    }
}
