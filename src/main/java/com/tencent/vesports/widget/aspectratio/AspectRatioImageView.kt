/*
 * Image view that, after normal measuring, replaces one dimension using a ratio read from XML.
 * Both ratios default to 0, which leaves the platform's measurement unchanged. wHRatio is checked
 * first, so hWRatio applies only when wHRatio is not positive.
 */
package com.tencent.vesports.widget.aspectratio

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.tencent.vesports.design.R

// 宽高比 imageview
class AspectRatioImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    private var widthHeightRatio = 0F
    private var heightWidthRatio = 0F

    /**
     * Reads both ratios once; the typed array is recycled only after the last read.
     */
    init {
        val t = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView)
        this.widthHeightRatio = t.getFloat(R.styleable.AspectRatioImageView_wHRatio, 0F)
        this.heightWidthRatio = t.getFloat(R.styleable.AspectRatioImageView_hWRatio, 0F)
        t.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 根据宽度计算高度
        if (this.widthHeightRatio > 0) {
            val measuredWidth = measuredWidth
            // Height comes from the width spec size rather than the measured width: a spec size of
            // 300 with a ratio of 1.5 gives a height of 200.
            val measuredHeight = (View.MeasureSpec.getSize(widthMeasureSpec) / widthHeightRatio).toInt()
            setMeasuredDimension(measuredWidth, measuredHeight)
        } else if (this.heightWidthRatio > 0) {
            // Width is the height spec size divided by hWRatio, while height keeps the value that
            // super measured.
            val measuredWidth = (View.MeasureSpec.getSize(heightMeasureSpec) / heightWidthRatio).toInt()
            setMeasuredDimension(measuredWidth, measuredHeight)
        }
    }


}
