/*
 * A RecyclerView that keeps its parent from intercepting a drag only while the list itself can
 * still scroll in the drag's dominant direction. Once it reaches its edge in that direction, the
 * parent, for example a pager, gets the gesture.
 */
package com.tencent.vesports.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewAtViewPager2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    private var downX = 0
    private var downY = 0
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val x = ev.x.toInt()
                val y = ev.y.toInt()
                if (Math.abs(x - downX) > Math.abs(y - downY)) {
                    //x方向滑动
                    val canScrollHorizontally = this.canScrollHorizontally(downX - x)
                    parent.requestDisallowInterceptTouchEvent(canScrollHorizontally)
                } else {
                    //y方向滑动
                    val canScrollVertically = this.canScrollVertically(downY - y)
                    parent.requestDisallowInterceptTouchEvent(canScrollVertically)
                }

            }
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            else -> {}
        }
        return super.dispatchTouchEvent(ev)
    }


}
