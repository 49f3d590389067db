package com.tencent.vesports.utils.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a drawable between the items of a vertical or horizontal list, after each item, and keeps
 * room for it. The drawable's intrinsic height (vertical) or width (horizontal) is the gap. With
 * hideLastDivider the last item of the adapter gets none. Until setDrawable, the theme's
 * listDivider is used.
 */
class DividerItemDecoration(context: Context, private val orientation: Int) : RecyclerView.ItemDecoration() {
    private var divider: Drawable? = null
    private var hideLast = false
    private val bounds = Rect()

    init {
        val attrs = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        divider = attrs.getDrawable(0)
        attrs.recycle()
    }

    fun setDrawable(drawable: Drawable) {
        divider = drawable
    }

    fun hideLastDivider() {
        hideLast = true
    }

    private fun hasDivider(parent: RecyclerView, view: View): Boolean {
        if (!hideLast) return true
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        return position != RecyclerView.NO_POSITION && position < count - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider
        if (drawable == null || !hasDivider(parent, view)) {
            outRect.set(0, 0, 0, 0)
            return
        }
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, drawable.intrinsicHeight.coerceAtLeast(0))
        } else {
            outRect.set(0, 0, drawable.intrinsicWidth.coerceAtLeast(0), 0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        val layoutManager = parent.layoutManager ?: return
        canvas.save()
        if (orientation == RecyclerView.VERTICAL) {
            val left = if (parent.clipToPadding) parent.paddingLeft else 0
            val right = if (parent.clipToPadding) parent.width - parent.paddingRight else parent.width
            if (parent.clipToPadding) {
                canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
            }
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (!hasDivider(parent, child)) continue
                layoutManager.getDecoratedBoundsWithMargins(child, bounds)
                val bottom = bounds.bottom + Math.round(child.translationY)
                val top = bottom - drawable.intrinsicHeight.coerceAtLeast(0)
                drawable.setBounds(left, top, right, bottom)
                drawable.draw(canvas)
            }
        } else {
            val top = if (parent.clipToPadding) parent.paddingTop else 0
            val bottom = if (parent.clipToPadding) parent.height - parent.paddingBottom else parent.height
            if (parent.clipToPadding) {
                canvas.clipRect(parent.paddingLeft, top, parent.width - parent.paddingRight, bottom)
            }
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (!hasDivider(parent, child)) continue
                layoutManager.getDecoratedBoundsWithMargins(child, bounds)
                val right = bounds.right + Math.round(child.translationX)
                val left = right - drawable.intrinsicWidth.coerceAtLeast(0)
                drawable.setBounds(left, top, right, bottom)
                drawable.draw(canvas)
            }
        }
        canvas.restore()
    }
}
