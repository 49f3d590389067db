/*
 * Reports every size change of this LinearLayout to the single listener set through
 * setOnResizeRelativeListener; setting null stops the reports.
 */
package com.tencent.vesports.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A LinearLayout that tells its listener each time its size changes, as when the soft keyboard
 * resizes the window it sits in.
 */
class ResizeLinerlayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnResizeRelativeListener {
        fun OnResizeRelative(w: Int, h: Int, oldw: Int, oldh: Int)
    }

    private var listener: OnResizeRelativeListener? = null

    fun setOnResizeRelativeListener(listener: OnResizeRelativeListener?) {
        this.listener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // This runs once layout has settled a new size. On the first layout oldw and oldh are 0,
        // so a listener comparing old and new heights should skip that case.
        listener?.OnResizeRelative(w, h, oldw, oldh)
    }
}
