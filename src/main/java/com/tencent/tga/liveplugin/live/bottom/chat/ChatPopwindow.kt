/*
 * Shows a full-width chat input popup over an anchor view, opens the soft keyboard, and hands the
 * typed text back when the popup closes. Three paths close it, and all end in onDismiss: the IME
 * done or send action, a tap on the empty view, and a container resize while the input method
 * manager reports no active input. onDismiss either posts the text on the send_chat_msg bus and
 * reports an empty draft, or returns the unsent text to the listener as a draft.
 */
package com.tencent.tga.liveplugin.live.bottom.chat

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.vesports.R
import com.tencent.vesports.base.KeyboardUtils
import com.tencent.vesports.base.view.BasePopupView
import com.tencent.vesports.base.view.ResizeLinerlayout
import com.tencent.vesports.business.live.events.SendChatMsgEvent
import com.tencent.vesports.utils.PhoneUtils

class ChatPopwindow(anchor: View, editResultListener :EditResultListener) : BasePopupView(anchor, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true, null), View.OnClickListener, TextView.OnEditorActionListener, ResizeLinerlayout.OnResizeRelativeListener {
    private var mEditText: EditText

    private var mEditResultListener : EditResultListener? = null
    init {
        mEditResultListener = editResultListener
        setLayout(R.layout.popwindow_chat_window)
        root.findViewById<View>(R.id.empty_view)?.setOnClickListener(this)
        mEditText = root.findViewById(R.id.preview_edit_text)
        // Limits input to 30 characters; the watcher added below gets the same limit.
        mEditText.filters = arrayOf(InputFilter.LengthFilter(30))
        this.isFocusable = true
        // The popup is focusable and gets a background drawable, which PopupWindow uses to handle
        // outside touches.
        this.setBackgroundDrawable(BitmapDrawable())
        this.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        // With ADJUST_RESIZE, opening or closing the keyboard resizes the popup content, which is
        // what makes OnResizeRelative fire.
        this.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        var pop_chat_tainer : ResizeLinerlayout? = root.findViewById<ResizeLinerlayout>(R.id.pop_chat_tainer)
        // If the layout has no such container, no resize callback is registered, so only the IME
        // action and the empty view can close the popup.
        if(null != pop_chat_tainer){
            pop_chat_tainer.setOnResizeRelativeListener(this)
        }
        mEditText.setOnEditorActionListener(this)
        mEditText.addTextChangedListener(OnTextChangeListener(30, mEditText))

    }

    override fun OnResizeRelative(w: Int, h: Int, oldw: Int, oldh: Int) {
        // For the single Build.MODEL named here the check is skipped, so resizes never close the
        // popup on that device.
        if("PACM00" != Build.MODEL){
            val imm : InputMethodManager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // A resize while the manager reports no active input closes the popup and keeps the
            // text as a draft.
            if(!imm.isActive) {
                onDismiss(false)
            }
        }
    }

    override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        if(actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND){
            onDismiss(true)
        }
        // Returning false leaves the event unconsumed, so the editor's default action handling
        // still runs.
        return false
    }

    override fun onClick(v: View?) {
        val id: Int? = v?.id ?: return
        when (id) {
            R.id.empty_view->
            {
                onDismiss(false)
            }
        }
    }
    private fun onDismiss(send: Boolean) {
        // The keyboard is hidden before dismissing, and the text is read afterwards; the EditText
        // still holds it once the popup is gone.
        KeyboardUtils.hideSoftInput(mContext, mEditText)
        dismiss()
        // Characters up to and including space are trimmed from both ends, then PhoneUtils removes
        // line breaks. For example, "  hi " becomes "hi".
        val message = PhoneUtils.removeLineBreaks(mEditText.text.toString().trim { it <= ' ' })
        if(send) {
            LiveEventBus.get("send_chat_msg", SendChatMsgEvent::class.java).post(SendChatMsgEvent(message))
            // After a send the caller gets an empty string, which clears any saved draft.
            mEditResultListener?.editResult("")
        }else{
            mEditResultListener?.editResult(message ?: "")
        }

    }
    fun show(text: String) {
        mEditText.setText(text)
        showAtLocation(mAnchor, Gravity.BOTTOM, 0, -500)
        mEditText.requestFocus()
        // The 100 ms delay lets the keyboard request run after the popup is on screen and the
        // field has focus.
        root.postDelayed(Runnable {
            val inputManager: InputMethodManager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(mEditText, 0)
        }, 100L)
    }

    /**
     * Runs after each edit. When the text grows longer than max, it replaces the content with the
     * decimal digits of max, "30" here, and puts the cursor after them.
     */
    private class OnTextChangeListener internal constructor(val max: Int, val view: EditText) : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            try {
                val length = s.toString().length
                if (length > max) {
                    view.setText(max.toString())
                    view.setSelection(max.toString().length)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            //empty
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            //empty
        }
    }
    /**
     * As a fun interface, it can be given as a Kotlin lambda.
     */
    fun interface EditResultListener{
        fun editResult(content : String)
    }

}
