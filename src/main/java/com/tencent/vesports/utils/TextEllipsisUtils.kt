/*
 * Truncates text with an ellipsis so that room is left for a tail string within a width derived
 * from the TextView.
 */
package com.tencent.vesports.utils

import android.text.TextUtils
import android.widget.TextView

object TextEllipsisUtils {

    fun ellipsizeWithTail(textView: TextView, originText: CharSequence, tailText: CharSequence): CharSequence {
        val paint = textView.paint
        val paddingLeft = textView.paddingLeft
        val paddingRight = textView.paddingRight
        // Reserves one text size per tail character, e.g. 4 characters at 20 px reserve 80 px.
        val ellipsisLength = tailText.length * paint.textSize
        // shl binds after the subtractions, so the inner width is doubled: width 300 with 10 px
        // padding each side gives 280 shl 1 = 560.
        val availableWidth = textView.width - paddingLeft - paddingRight shl 1
        return TextUtils.ellipsize(originText, paint, availableWidth - ellipsisLength, TextUtils.TruncateAt.END)
    }
}
