/*
 * Describes an effect drawn at a point with a paint, along with the timing an animator would give
 * it: run length, repeat count and easing.
 */
package com.takusemba.spotlight.a

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

/**
 * EmptyEffect in this package implements this with an empty draw, a zero duration and a count of 2.
 */
internal interface Effect {

    fun draw(canvas: Canvas, point: PointF, paint: Paint)
    /**
     * EmptyEffect in this package returns the value it was built with, 0 ms by default.
     */
    fun duration(): Long
    fun repeatCount(): Int
    fun interpolator(): TimeInterpolator
}
