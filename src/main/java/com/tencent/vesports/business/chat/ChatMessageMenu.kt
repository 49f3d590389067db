/*
 * Handles the user actions on a chat message: a dialog that offers to resend a failed message, and
 * a long-press popup with copy, report and block options. Results leave the class only through the
 * two constructor callbacks. retrySend runs when the retry dialog's button is tapped, and
 * onUserBlock runs only after the block confirmation is accepted. The popup hides report and block
 * on the user's own messages and places itself centred above the pressed text.
 */
package com.tencent.vesports.business.chat

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.tencent.vesports.R
import com.tencent.vesports.base.ClipboardUtil
import com.tencent.vesports.base.VesDialog
import com.tencent.vesports.business.chat.database.ChatRoomMessage
import com.tencent.vesports.business.report.WebReportHelper
import com.tencent.vesports.utils.ViewUtils

class ChatMessageMenu(private val context: Context, val retrySend: (ChatRoomMessage) -> Unit, val onUserBlock: (ChatRoomMessage) -> Unit) {
    fun showRetryDialog(chatRoomMessage: ChatRoomMessage) {
        VesDialog(context)
            .setMessageRes(R.string.send_try_again)
            .setCancelButton(R.string.ensure) {
                retrySend(chatRoomMessage)
            }.show()
    }

    fun showLongClickOptions(textView: TextView, chatRoomMessage: ChatRoomMessage, myself: Boolean) {
        // The text is read once when the popup opens, so copy and report both use the text shown
        // at the moment of the long press.
        val contentTxt = textView.text.toString()
        val popupView = View.inflate(context, R.layout.inflate_chat_item_long_click_options, null)
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A transparent background together with isOutsideTouchable lets a tap outside the popup
        // close it, without drawing a frame around the layout.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        ViewUtils.setDebounceOnClickListener(popupView.findViewById(R.id.tv_copy)) {
            // Each option dismisses the popup before it acts, so the popup never stays open behind
            // the clipboard copy, the report page or the confirm dialog.
            popupWindow.dismiss()
            ClipboardUtil.copyToClipboard(textView.context, contentTxt)
        }

        val reportTv = popupView.findViewById<View>(R.id.tv_report)
        if (myself) {
            ViewUtils.goneView(reportTv)
        } else {
            ViewUtils.setDebounceOnClickListener(reportTv) {
                popupWindow.dismiss()
                WebReportHelper.jump2ChatRoomReport(chatRoomMessage.sender, contentTxt)
            }
        }

        val blockTv = popupView.findViewById<View>(R.id.tv_block)
        if (myself) {
            ViewUtils.goneView(blockTv)
        } else {
            ViewUtils.setDebounceOnClickListener(blockTv) {
                popupWindow.dismiss()
                showBlockConfirm(chatRoomMessage)
            }
        }

        val loc = IntArray(2)
        textView.getLocationOnScreen(loc)
        // Passing 0 for both specs measures the layout unconstrained, so it reports its natural
        // size before it is shown; the size is needed to position it.
        popupView.measure(0, 0)
        val popWidth: Int = popupView.measuredWidth //浮框宽度
        val popHeight = popupView.measuredHeight
        // Example: a text view at x=100 with width 300 and a popup width of 200 gives x = 100 + 50
        // = 150, so the popup is centred. Its bottom edge sits 16dp below the text view's top.
        popupWindow.showAtLocation(textView, Gravity.START or Gravity.TOP, loc[0] + (textView.width - popWidth) / 2, loc[1] - popHeight + ViewUtils.dp2px(textView, 16f))
    }

    /**
     * The cancel button does nothing; only the continue button triggers the block callback.
     */
    private fun showBlockConfirm(chatRoomMessage: ChatRoomMessage) {
        VesDialog(context).setTitleRes(R.string.prompt)
            .setMessageRes(R.string.tip_block_user)
            .setCancelButton(R.string.cancel) {
            }
            .setOkButton(R.string.txt_continue) {
                onUserBlock.invoke(
                    chatRoomMessage
                )
            }.show()
    }
}
