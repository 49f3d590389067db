/*
 * Makes a RecyclerView that measures normally and then caps its measured height at maxHeight.
 */
package com.tencent.vesports.base.view

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.AttrRes
import androidx.recyclerview.widget.RecyclerView

import com.tencent.vesports.R

class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    @AttrRes defStyle: Int = R.attr.recyclerViewStyle
) : RecyclerView(
    context, attrs, defStyle
) {
    /**
     * Given in pixels, since it is passed directly to setMeasuredDimension.
     */
    var maxHeight = 0

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        val realHeight = measuredHeight

        // 如果没有设置最大高度直接返回
        if (1 > maxHeight) return

        // Clamps only when the content is taller than the cap. For example, 800px of content with
        // maxHeight 500 measures as 500, and 300px stays 300.
        if (realHeight > maxHeight) {
            setMeasuredDimension(measuredWidth, maxHeight)
        }
    }
}
