/*
 * Image view that draws a filled dot after the image when showRedDot is true, placed inside its
 * top-right corner; each change to the flag triggers a redraw.
 */
package com.tencent.vesports.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.tencent.vesports.utils.dp2px

open class RedDotImageView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    // Created on the first draw that shows the dot, then reused.
    private var dotPaint: Paint? = null
    private val dotRadius = dp2px(4f).toFloat()
    var showRedDot = false
        set(value) {
            field = value
            invalidate()
        }

    init {
        // The dot shows by default only in the layout editor preview.
        showRedDot = isInEditMode
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (showRedDot) {
            if (dotPaint == null) {
                dotPaint = Paint().apply {
                    color = Color.parseColor("#F23135")
                    style = Paint.Style.FILL
                    isAntiAlias = false
                }
            }
            // The center sits one radius in from the right and top edges, so the circle stays
            // inside the view; for example, width 100 and radius 8 give a center of (92, 8).
            val circleX = width.toFloat() - dotRadius
            val circleY = dotRadius
            canvas?.drawCircle(circleX, circleY, dotRadius, dotPaint!!)
        }
    }
}
