/*
 * Implements Effect with a draw that does nothing and timing taken from the companion object. The
 * private constructor accepts a duration and an interpolator, but the other constructor only
 * forwards the companion defaults, so every instance reports 0 ms and a linear interpolator. It
 * reports a repeat count of 2 from its own field.
 */
package com.takusemba.spotlight.a

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.animation.LinearInterpolator

import java.util.concurrent.TimeUnit

internal class EmptyEffect private constructor(
    private val duration: Long,
    private val interpolator: TimeInterpolator
) : Effect {

    /**
     * The no-argument form is the only public way in, so every instance gets 0 ms and a linear
     * interpolator.
     */
    constructor() : this(DEFAULT_DURATION, DEFAULT_INTERPOLATOR)

    /**
     * Draws nothing; the canvas, point and paint are ignored.
     */
    override fun draw(canvas: Canvas, point: PointF, paint: Paint) {
    }


    /**
     * Fixed at 2; no constructor argument changes it.
     */
    private val repeatCount: Int = 2

    override fun duration(): Long = duration

    override fun interpolator(): TimeInterpolator = interpolator

    override fun repeatCount(): Int = repeatCount

    companion object {

        /**
         * Converting milliseconds to milliseconds leaves the value unchanged, so this is 0.
         */
        private val DEFAULT_DURATION = TimeUnit.MILLISECONDS.toMillis(0)
        /**
         * One LinearInterpolator is shared by every instance rather than made per object.
         */
        private val DEFAULT_INTERPOLATOR = LinearInterpolator()
    }
}
