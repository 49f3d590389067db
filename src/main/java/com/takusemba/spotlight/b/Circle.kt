/*
 * Draws a Shape as a circle centered on the given point with radius 100 times the scale passed in,
 * filled or stroked as the paint says. Timing is set once per instance through the private
 * constructor. Only the no-argument constructor reaches it, and that constructor hands over the
 * companion's 500 ms duration and its decelerating interpolator, which every instance shares.
 */
package com.takusemba.spotlight.b

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.animation.DecelerateInterpolator

import java.util.concurrent.TimeUnit

internal class Circle private constructor(
    private val duration: Long,
    private val interpolator: TimeInterpolator
) : Shape {

    /**
     * The no-argument form is the only public way in, so every instance uses 500 ms and the
     * decelerating interpolator.
     */
    constructor() : this(DEFAULT_DURATION, DEFAULT_INTERPOLATOR)

    /**
     * Base radius in canvas units; a radiusScale of 0.5 draws a circle of radius 50, and 1.0 draws
     * one of radius 100.
     */
    private val radius = 100F
    override fun draw(canvas: Canvas, point: PointF, radiusScale: Float, paint: Paint) {
        canvas.run {
            // The center comes straight from point, so its coordinates are in the canvas's current
            // space; a scale of 0 gives radius 0.
            drawCircle(point.x, point.y, radius * radiusScale, paint)
        }
    }

    override fun duration(): Long = duration

    override fun interpolator(): TimeInterpolator = interpolator

    companion object {

        /**
         * Converting milliseconds to milliseconds leaves the value unchanged, so this is 500.
         */
        private val DEFAULT_DURATION = TimeUnit.MILLISECONDS.toMillis(500)
        /**
         * A factor of 2 slows the end of the animation more sharply than the default factor of 1.
         */
        private val DEFAULT_INTERPOLATOR = DecelerateInterpolator(2f)
    }
}
