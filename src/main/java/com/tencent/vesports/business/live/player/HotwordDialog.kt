/*
 * Shows hotword strings in a popup; tapping one posts it as a SendChatMsgEvent on the
 * send_chat_msg bus channel and then dismisses the dialog. The adapter binds each item's text and
 * gives its row a listener that holds that text and a reference back to the adapter.
 */
package com.tencent.vesports.business.live.player

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.vesports.R
import com.tencent.vesports.base.BaseQuickAdapter
import com.tencent.vesports.base.BaseViewHolder
import com.tencent.vesports.base.view.BasePopupView
import com.tencent.vesports.business.live.events.SendChatMsgEvent

class HotwordDialog : BasePopupView(null, false, null) {

    class HotwordAdapter : BaseQuickAdapter<Any>(0, null) {
        /**
         * Must be assigned before any row is tapped, because onClick reads it to dismiss the
         * dialog.
         */
        lateinit var dialog: HotwordDialog
        override fun convert(holder: BaseViewHolder, item: Any?, position: Int) {
            val text = item as String?
            holder.setText(R.id.hotword_item, text)
            holder.setOnClickListener(
                R.id.hotword_item,
                HotwordClickListener(this@HotwordAdapter, text)
            )
        }

        class HotwordClickListener(adapter: HotwordAdapter, text: String?) : View.OnClickListener {
            val text = text
            val adapter = adapter
            override fun onClick(v: View?) {
                // When the item text is null, post receives null instead of an event.
                LiveEventBus.get("send_chat_msg", SendChatMsgEvent::class.java)
                    .post(text?.let { SendChatMsgEvent(it) })
                adapter.dialog.dismiss()
            }
        }
    }
}
