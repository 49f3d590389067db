/*
 * Screen for editing the current room's notice text. The title and starting text come in as intent
 * extras set by start, and input is capped at 500 characters. On commit, the trimmed text is sent
 * through the presenter's ChatRoomModel, bound to the screen's lifecycle. On success it shows a
 * toast, posts a RoomNoticeChangedEvent with the notice the server returned so other screens can
 * update, and closes. On failure it shows the error message as a toast.
 */
package com.tencent.vesports.business.chat.sub.edit

import android.content.Context
import android.content.Intent
import android.text.InputFilter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.vesports.R
import com.tencent.vesports.appvm.AppViewModels
import com.tencent.vesports.base.mvp.VesBaseMVPActivity
import com.tencent.vesports.business.chat.event.RoomNoticeChangedEvent
import com.tencent.vesports.business.chat.viewmodel.RoomViewModel
import com.tencent.vesports.url.ResponseObserverAdapter
import com.tencent.vesports.utils.ToastUtils2
import com.tencent.vesports.utils.setDebounceOnClickListener
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import kotlinx.android.synthetic.main.activity_edit_chat_room_info.*

class EditChatRoomInfoActivity : VesBaseMVPActivity<EditChatRoomInfoPresenter>() {
    override fun getPresenterClass(): Class<EditChatRoomInfoPresenter> = EditChatRoomInfoPresenter::class.java
    override fun initViews() {
        super.initViews()
        btn_back.setOnClickListener { onBackPressed() }
        tv_title.text = intent.getStringExtra("title")
        // Installed before setText, so a starting text longer than 500 characters is cut by the
        // same filter.
        et_content.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(500))
        et_content.setText(intent.getStringExtra("content"))
        tv_commit.setDebounceOnClickListener {
            // With no selected room the tap does nothing.
            val room = AppViewModels.getViewModel(RoomViewModel::class.java).room ?: return@setDebounceOnClickListener
            // Leading and trailing whitespace is trimmed before sending; the event posted
            // afterwards carries the server's notice, not this local text.
            presenter.model.updateNotice(room.gid, et_content.text.trim().toString())
                    .bindToLifecycle(presenter.view)
                    .subscribe(ResponseObserverAdapter(success = {
                        val content = it.data.notice
                        ToastUtils2.showToast(presenter.view, "更新成功")
                        LiveEventBus.get(RoomNoticeChangedEvent::class.java).post(RoomNoticeChangedEvent(content))
                        presenter.view.onBackPressed()
                    }, fail = { msg, _ ->
                        ToastUtils2.showToast(presenter.view, msg)
                    }))
        }
    }

    override fun getLayoutId() = R.layout.activity_edit_chat_room_info

    companion object {
        /**
         * The extra keys "title" and "content" must match the ones read in initViews.
         */
        fun start(context: Context, title: String, content: String) {
            context.startActivity(
                Intent(context, EditChatRoomInfoActivity::class.java)
                    .putExtra("title", title)
                    .putExtra("content", content)
            )
        }
    }
}
