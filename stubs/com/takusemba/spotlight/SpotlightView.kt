// Stand-in for Spotlight 2.x's SpotlightView: the full-screen layer that dims the screen, cuts the
// current target's shape out of it (growing with the shape's own duration and interpolator), draws
// the target's effect and holds the target's overlay view.
package com.takusemba.spotlight

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.widget.FrameLayout

internal class SpotlightView(context: Context, backgroundColor: Int) : FrameLayout(context) {

    private val backgroundPaint = Paint().apply { color = backgroundColor }
    private val shapePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val effectPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var target: Target? = null
    private var shapeAnimator: ValueAnimator? = null

    init {
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    fun show(target: Target) {
        removeAllViews()
        this.target = target
        target.overlay?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        shapeAnimator?.cancel()
        shapeAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = target.shape.duration()
            interpolator = target.shape.interpolator()
            addUpdateListener { invalidate() }
            start()
        }
    }

    fun stop() {
        shapeAnimator?.cancel()
        shapeAnimator = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)
        val target = target ?: return
        val scale = shapeAnimator?.animatedValue as? Float ?: 1f
        // The effect gets no animated value in this stub, so it does not pulse; Spotlight runs a
        // separate repeating animator for the target's effect.
        target.effect.draw(canvas, target.anchor, effectPaint)
        target.shape.draw(canvas, target.anchor, scale, shapePaint)
    }
}
