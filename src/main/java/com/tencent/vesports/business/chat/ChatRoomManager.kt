/*
 * Syncs the chat room and stores a per-user server sequence number. On first access, init
 * registers a sticky, forever observer for ChatOpenedEvent, so an event posted earlier starts a
 * sync at once and every later post starts another. syncRoomAndChat runs ChatRoomModel.pullMsg on
 * the io scheduler and reports only through UpdateChatEvent: true on completion and false on
 * error. The sequence lives in default shared preferences under a key built from the current uid.
 */
package com.tencent.vesports.business.chat

import android.annotation.SuppressLint
import android.preference.PreferenceManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.vesports.VesportsApplication
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.business.chat.event.ChatOpenedEvent
import com.tencent.vesports.business.chat.event.UpdateChatEvent
import com.tencent.vesports.business.chat.chatroom.ChatRoomModel
import com.tencent.vesports.logger.logE
import com.tencent.vesports.logger.logI
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DefaultObserver
import io.reactivex.schedulers.Schedulers

object ChatRoomManager {

    init {
        LiveEventBus.get(ChatOpenedEvent::class.java).observeStickyForever {
            syncRoomAndChat()
        }
    }

    @SuppressLint("CheckResult")
    fun syncRoomAndChat() {
        // A new model and subscription are created on each call, and the subscription is not kept;
        // emitted values are ignored.
        ChatRoomModel().pullMsg().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultObserver<Boolean>() {
                override fun onNext(t: Boolean) {
                }

                override fun onError(e: Throwable) {
                    logE("ChatRoomManager", "syncRoomAndChat onError ${e.message}")
                    LiveEventBus.get(UpdateChatEvent::class.java).post(UpdateChatEvent(false))
                }

                override fun onComplete() {
                    logI("ChatRoomManager", "syncRoomAndChat onComplete")
                    LiveEventBus.get(UpdateChatEvent::class.java).post(UpdateChatEvent(true))
                }
            })
    }

    private fun getSeqKey(): String {
        // If no user info is loaded, the uid is null and toString() yields "null", so every such
        // state shares one key.
        return "chatroom_svr_seq_" + getCurrentUid()
    }

    fun getSeq(): Long {
        // Returns 0 when nothing has been saved for this user's key.
        return PreferenceManager.getDefaultSharedPreferences(VesportsApplication.app!!).getLong(getSeqKey(), 0)
    }

    fun saveSeq(seq: Long) {
        val editor = PreferenceManager.getDefaultSharedPreferences(VesportsApplication.app!!).edit()
        editor.putLong(getSeqKey(), seq)
        // apply() writes to disk in the background, but the new value is readable by getSeq
        // straight away.
        editor.apply()
    }

    fun getCurrentUid(): String {
        return AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value?.uid.toString()
    }
}
