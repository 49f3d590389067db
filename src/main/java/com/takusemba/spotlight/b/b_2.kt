package com.takusemba.spotlight.b

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

internal interface b_2 {

    /**
     * radiusScale is multiplied into the drawn radius rather than replacing it.
     */
    fun a(canvas: Canvas, point: PointF, radiusScale: Float, paint: Paint)

    fun a(): Long

    fun b(): TimeInterpolator
}
