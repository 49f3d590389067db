package com.takusemba.spotlight.a

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

/**
 * a_2 in this package implements this with an empty draw, a zero duration and a count of 2.
 */
internal interface a_2 {

    fun a(canvas: Canvas, point: PointF, paint: Paint)
    /**
     * b_2 in this package returns the value it was built with, 0 ms by default.
     */
    fun a(): Long
    fun c(): Int
    fun b(): TimeInterpolator
}
