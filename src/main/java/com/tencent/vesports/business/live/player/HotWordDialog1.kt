/*
 * A dialog fragment lists hot words in a vertical RecyclerView and sends the tapped one as a chat
 * message. The words travel in the fragment arguments and are read in initView to build a
 * BaseQuickAdapter. Each row click posts a SendChatMsgEvent on the "send_chat_msg" bus and
 * dismisses the dialog. onStart pins the window to the bottom-start corner, with offsets that
 * depend on LiveRoomState.isFullScreen.
 */
package com.tencent.vesports.business.live.player

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.vesports.R
import com.tencent.vesports.base.BaseDialogFragment
import com.tencent.vesports.base.BaseQuickAdapter
import com.tencent.vesports.base.BaseViewHolder
import com.tencent.vesports.business.live.LiveRoomState
import com.tencent.vesports.business.live.events.SendChatMsgEvent
import com.tencent.vesports.utils.DeviceUtils

class HotWordDialog1() : BaseDialogFragment() {

    // The words are kept in the arguments, so the system can recreate the dialog.
    constructor(hot_words: List<String>) : this() {
        arguments = Bundle().apply { putStringArrayList("hot_words", ArrayList(hot_words)) }
    }

    /**
     * The arguments are read on each access. requireArguments throws if the no-arg constructor was
     * used without arguments, and the !! throws if the key is absent.
     */
    private val hot_words: List<String> get() = requireArguments().getStringArrayList("hot_words")!!
    private lateinit var hotWordRecycler: RecyclerView
    override fun getLayoutId(): Int {
        return R.layout.hotword_dialog
    }

    override fun initView(view: View) {
        hotWordRecycler = view.findViewById(R.id.hot_word_recycler_view)

        val root = view.findViewById<View>(R.id.root_view)
        // The background depends on LiveRoomState.isFullScreen when the view is built.
        root.setBackgroundResource(
            if (LiveRoomState.isFullScreen) R.drawable.hot_word_bg_full else R.drawable.hot_word_bg
        )

        val manager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        hotWordRecycler.layoutManager = manager
        // The list is read once here, so the rows show the words present when the view is built.
        hotWordRecycler.adapter = object : BaseQuickAdapter<String>(R.layout.hotword_item_view, hot_words) {
            override fun convert(holder: BaseViewHolder, hotword: String?, position: Int) {
                holder.setText(R.id.hotword_item, hotword)
                holder.setOnClickListener(R.id.hotword_item) {
                    val mEventHub =
                        LiveEventBus.get("send_chat_msg", SendChatMsgEvent::class.java)
                    // A null word posts null rather than an event.
                    mEventHub.post(if (hotword != null) SendChatMsgEvent(hotword) else null)
                    // The dialog closes right after the post, so each tap sends exactly one word.
                    dismiss()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = this@HotWordDialog1.dialog?.window
        // A ColorDrawable with no color is transparent, so only the layout's own background shows.
        window?.setBackgroundDrawable(ColorDrawable())
        if (window != null) {
            val wlp: WindowManager.LayoutParams? = window.attributes
            if (wlp != null) {
                wlp.gravity = Gravity.START or Gravity.BOTTOM
                wlp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // With BOTTOM gravity, y lifts the dialog from the bottom edge: 24 dp normally and
                // 52 dp in full screen.
                wlp.y = if (!LiveRoomState.isFullScreen) {
                    DeviceUtils.dip2px(requireContext(), 24f)
                } else {
                    DeviceUtils.dip2px(requireContext(), 52f)
                }

                if (LiveRoomState.isFullScreen) {

                    // x shifts the dialog from the start edge by half the width left after a 16:9
                    // area sized from getScreenMinSize, plus 72 dp. With a width of 2400, a min
                    // size of 1080 and 72 dp as 216 px: (2400 - 1080 / 9 * 16) / 2 + 216 = 240 +
                    // 216 = 456.
                    wlp.x = ((DeviceUtils.getScreenWidth(requireContext()) - DeviceUtils.getScreenMinSize(
                        context
                    ) / 9f * 16f) / 2 +
                            (DeviceUtils.dip2px(context, 72f))).toInt()

                }
                // The content behind the dialog is not dimmed.
                wlp.dimAmount = 0f
                // The changed params take effect only once they are assigned back to the window.
                window.attributes = wlp
            }
        }
    }
}
