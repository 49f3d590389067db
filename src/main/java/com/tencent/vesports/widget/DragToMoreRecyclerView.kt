/*
 * A RecyclerView that settles parent interception by drag direction and turns a leftward drag past
 * the right edge into a stretched tail and a one-time callback. dispatchTouchEvent runs first and
 * only toggles the parent's interception. onTouchEvent looks up ll_live_center and iv_arrow among
 * the attached items each time the list cannot scroll further right. It widens the tail, shows the
 * arrow, and calls onDragToEnd. After the callback, and again on up or cancel, resetTailState puts
 * the tail back to wrap content and hides the arrow. Once hitEnd is set, the remaining moves of
 * the gesture are plain RecyclerView scrolling.
 */
package com.tencent.vesports.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.vesports.R
import com.tencent.vesports.logger.logI
import com.tencent.vesports.utils.goneView
import com.tencent.vesports.utils.showView
import kotlin.math.abs
import kotlin.math.max

open class DragToMoreRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null): RecyclerView(context, attrs) {

    init {
        overScrollMode = View.OVER_SCROLL_NEVER
        isHorizontalScrollBarEnabled = false
    }

    private var downX = 0
    private var downY = 0
    /**
     * Nullable and refreshed on each edge move, because items are rebound and the tail may not be
     * attached.
     */
    private var tailView: View?=null
    private var arrowView: View?=null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_MOVE -> {
                val x = ev.x.toInt()
                val y = ev.y.toInt()
                // Equal horizontal and vertical distance counts as vertical and lets the parent
                // intercept.
                if (Math.abs(x - downX) > Math.abs(y - downY)) {
                    //滑动
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            else -> {}
        }
        return super.dispatchTouchEvent(ev)
    }

    private var lastRawX = 0f
    private var dragEndListener: ((View)->Unit)?=null
    var onDragToEnd: ((View)->Unit)? get() {return dragEndListener} set(value) {dragEndListener = value}
    private var hitEnd = false
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                hitEnd = false
                lastRawX = ev.rawX
            }

            MotionEvent.ACTION_UP -> {
                hitEnd = false
                resetTailState()
            }

            MotionEvent.ACTION_MOVE -> {
                // After the callback has fired, the edge logic is skipped until the next down.
                if(hitEnd) {
                    return super.onTouchEvent(ev)
                }
                val deltaX = ev.rawX - lastRawX
                lastRawX = ev.rawX
                val count = 0.5
                val deltaCount = (deltaX * count).toFloat()
                if (deltaCount > 0) {
                    logI("drag2021", "deltaX=$deltaCount --->")
                } else if (deltaCount < 0) {
                    logI("drag2021", "deltaX=$deltaCount <---")
                }
                if (!canScrollHorizontally(-1)) {//左滑到最左端
                    logI("drag2021", "left end")
                }
                if (!canScrollHorizontally(1)) {//右滑到最右端
                    // findViewById searches only the currently attached descendants, so both are
                    // null unless the item holding them is on screen.
                    tailView=findViewById<View>(R.id.ll_live_center)
                    arrowView=findViewById<View>(R.id.iv_arrow)
                    logI("drag2021", "right end")
                    // Uses a lower threshold than the scroll view: the arrow shows once the
                    // measured tail is over 100 px wide.
                    if ((tailView?.width ?: 0) > 100) {
                        arrowView?.showView()
                    }
                    if ((tailView?.width ?: 0) < 200) {
                        tailView?.run {
                            with(this.layoutParams) {
                                logI("drag2021", "updateW $width")
                                // Inside run tailView is non-null, so this resolves to max(200,
                                // measured width), e.g. 150 becomes 200; deltaCount does not
                                // affect the result.
                                width = max(200, tailView?.width ?: abs(deltaCount).toInt())
                                this@run.layoutParams = this
                            }
                        }
                    }
                    //向左滑动hitEnd为true
                    if ((tailView?.width ?: 0) >= 200&&deltaCount<0) {
                        if(!hitEnd) {
                            logI("drag2021", "hit end...")
                            dragEndListener?.invoke(this)
                            // Shrinks the tail and hides the arrow right after the callback, so
                            // the list does not stay stretched.
                            resetTailState()
                        }
                        hitEnd = true
                    }
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                hitEnd = false
                resetTailState()
            }
        }
        return super.onTouchEvent(ev)
    }

    /**
     * Does nothing to a view that has not been looked up yet, since both fields start null.
     */
    private fun resetTailState() {
        arrowView?.goneView()
        tailView?.run {
            with(this.layoutParams) {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                this@run.layoutParams = this
            }
        }
    }
}
