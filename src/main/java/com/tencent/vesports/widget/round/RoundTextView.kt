/*
 * Text view whose text and background colors come from XML as state lists, either given whole or
 * built from separate normal, disabled and pressed colors. The background is a RoundDrawable kept
 * in a field, so later color changes go to that drawable instead of replacing the view's
 * background. When isRound is set, each layout resizes the corner radius to half the view height.
 */
package com.tencent.vesports.widget.round

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.tencent.vesports.design.R

open class RoundTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = android.R.attr.textViewStyle) : AppCompatTextView(context, attrs, defStyle) {
    // 背景
    private var backgroundDrawable: RoundDrawable
    private var isRound = false

    companion object {
        /**
         * The state sets are matched in order and the first hit wins. Enabled and not pressed
         * gives the normal color, disabled gives the disabled color, and the empty set catches the
         * rest, which is enabled and pressed. Every color array built against this must keep that
         * order.
         */
        private val stateColorStates = arrayOf(
                intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed),
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf())
    }


    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView)
        // 默认的XML属性使用
        val textColorStateList = array.getColorStateList(R.styleable.RoundTextView_android_textColor)
        if (textColorStateList == null) {
            val normalTextColor = array.getColor(R.styleable.RoundTextView_normalTextColor, -1)
            // Unset disabled and pressed colors fall back to the normal color, so setting only
            // normalTextColor gives one color in every state.
            val disableTextColor = array.getColor(R.styleable.RoundTextView_disableTextColor, normalTextColor)
            val pressedTextColor = array.getColor(R.styleable.RoundTextView_pressedTextColor, normalTextColor)
            val colorList = ColorStateList(stateColorStates, intArrayOf(
                    normalTextColor, disableTextColor, pressedTextColor))
            setTextColor(colorList)
        } else {
            setTextColor(textColorStateList)
        }

        this.isRound = array.getBoolean(R.styleable.RoundTextView_isRound, false)
        // 圆角半径
        val radius = array.getFloat(R.styleable.RoundTextView_android_radius, 0F)
        // 圆角背景
        val normalBackgroundColor: ColorStateList? = array.getColorStateList(R.styleable.RoundTextView_backgroundColor)
        if (normalBackgroundColor != null) {
            backgroundDrawable = RoundDrawable(normalBackgroundColor, radius)
        } else {
            // normalBackgroundColor为null，自己灵活使用
            val normalBackgroundColor = array.getColor(R.styleable.RoundTextView_normalBackgroundColor, Color.TRANSPARENT)
            val disableBackgroundColor = array.getColor(R.styleable.RoundTextView_disableBackgroundColor, normalBackgroundColor)
            val pressedBackgroundColor = array.getColor(R.styleable.RoundTextView_pressedBackgroundColor, normalBackgroundColor)
            val colorList = ColorStateList(stateColorStates, intArrayOf(normalBackgroundColor, disableBackgroundColor, pressedBackgroundColor))
            backgroundDrawable = RoundDrawable(colorList, radius)
        }
        background = backgroundDrawable
        // Recycled last, after every attribute has been read.
        array.recycle()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (this.isRound) {
            // A radius of half the height makes the short ends fully round; for example, a height
            // of 40 gives a radius of 20.
            backgroundDrawable.setRadius(height / 2F)
        }
    }

    // 修改背景的ColorStateList
    override fun setBackgroundResource(resId: Int) {
        // resId is resolved as a color state list resource and only recolors the existing
        // drawable; the background drawable itself is not replaced.
        backgroundDrawable.setColorStateList(ContextCompat.getColorStateList(context, resId))
    }

    fun setBackgroundColor(color: ColorStateList) {
        backgroundDrawable.setColorStateList(color)
    }


}
