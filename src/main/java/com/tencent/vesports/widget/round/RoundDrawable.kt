package com.tencent.vesports.widget.round

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable

/**
 * A rounded-rectangle background whose fill follows the view's state through a ColorStateList.
 */
class RoundDrawable(colors: ColorStateList?, radius: Float) : GradientDrawable() {

    init {
        setColor(colors)
        cornerRadius = radius
    }

    fun setRadius(radius: Float) {
        cornerRadius = radius
    }

    fun setColorStateList(colors: ColorStateList?) {
        setColor(colors)
    }
}
