/*
 * Text view that draws a dot centered past its right edge and above its top when showRedDot is
 * true; because the dot lies outside its own bounds, setting the flag also turns off padding and
 * child clipping on the parent.
 */
package com.tencent.vesports.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.tencent.vesports.utils.dp2px

open class RedDotTextView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var dotPaint: Paint? = null
    private val dotRadius = dp2px(4f).toFloat()
    var showRedDot = false
        set(value) {
            field = value
            try {
                (parent as ViewGroup).apply {
                    clipToPadding = false
                    clipChildren = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            invalidate()
        }

    init {
        // Outside the editor preview the flag keeps its default of false.
        if (isInEditMode) {
            showRedDot = isInEditMode
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (showRedDot) {
            if (dotPaint == null) {
                dotPaint = Paint().apply {
                    color = Color.parseColor("#FF5248")
                    style = Paint.Style.FILL
                    isAntiAlias = false
                }
            }
            // The x center is one radius past the right edge and the y center is half a radius
            // above the top; for example, width 100 and radius 8 give (108, -4), which is drawn
            // only because the parent's clipping was turned off.
            val circleX = width.toFloat() + dotRadius
            val circleY = -dotRadius / 2
            canvas?.drawCircle(circleX, circleY, dotRadius, dotPaint!!)
        }
    }
}
