/*
 * Displays text like a normal TextView, except that when type is 3 it first paints a rounded
 * rectangle filled with a horizontal gradient behind the text. baseplateStart and baseplateEnd are
 * the gradient's colour ints, and bubbleWidth sets the rectangle's left edge.
 */
package com.tencent.vesports.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.tencent.vesports.utils.DeviceUtils

class ChatTextView(context: Context?, attrs: AttributeSet?) : AppCompatTextView(context!!, attrs) {
    var type = 0
    var uid: String? = null
    var mRectF: RectF? = null
    var bubbleWidth = 0.0f
    var drawPaint = Paint()
    var baseplateStart = 0
    var baseplateEnd = 0

    /**
     * The gradient spans the full measured width and clamps at its ends. The rectangle runs from
     * bubbleWidth to width minus 16dp with a 16dp corner radius. For example, at width 300px and
     * 16dp = 32px, a bubbleWidth of 40 gives a rectangle from x 40 to 268.
     */
    override fun onDraw(canvas: Canvas) {
        if (type == 3) {
            drawPaint.isAntiAlias = true
            val linearGradient = LinearGradient(
                0.0f,
                0.0f,
                measuredWidth.toFloat(),
                0.0f,
                baseplateStart,
                baseplateEnd,
                Shader.TileMode.CLAMP
            )
            drawPaint.shader = linearGradient
            mRectF = RectF(
                bubbleWidth,
                0.0f,
                (width - DeviceUtils.dip2px(context, 16.0f)).toFloat(),
                height.toFloat()
            )
            canvas.drawRoundRect(
                mRectF!!,
                DeviceUtils.dip2px(context, 16.0f).toFloat(),
                DeviceUtils.dip2px(context, 16.0f)
                    .toFloat(),
                drawPaint
            )
        }
        // Called after the background so the text is drawn over the gradient shape.
        super.onDraw(canvas)
    }
}
