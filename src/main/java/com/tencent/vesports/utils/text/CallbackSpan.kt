/*
 * A clickable text span that forwards clicks to an optional callback and leaves the text's paint
 * untouched.
 */
package com.tencent.vesports.utils.text

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class CallbackSpan(private val callback: ((View) -> Unit)? = null) : ClickableSpan() {
  override fun onClick(widget: View) {
    callback?.invoke(widget)
  }

  override fun updateDrawState(ds: TextPaint) {
    // 不改变画笔颜色，否则颜色被干掉
  }
}
