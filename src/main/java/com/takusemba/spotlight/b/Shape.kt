/*
 * Declares a shape drawn at a point with a paint and a scale factor, plus the duration and
 * interpolator used to animate it.
 */
package com.takusemba.spotlight.b

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

internal interface Shape {

    /**
     * radiusScale is multiplied into the drawn radius rather than replacing it.
     */
    fun draw(canvas: Canvas, point: PointF, radiusScale: Float, paint: Paint)

    fun duration(): Long

    fun interpolator(): TimeInterpolator
}
