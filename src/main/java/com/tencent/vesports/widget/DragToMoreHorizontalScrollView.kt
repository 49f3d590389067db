/*
 * A horizontal scroll view that settles with its parent who handles each drag, and turns a drag
 * past the right edge into a stretched tail plus a one-time callback. dispatchTouchEvent runs
 * first on every event and only toggles the parent's interception. onTouchEvent then tracks
 * per-event raw X movement. At the right edge it widens the ll_live_center child, shows the
 * iv_arrow child, and invokes onDragToEnd at most once per gesture. Both children are looked up
 * once in onFinishInflate, so they must be part of the inflated content; this class never shrinks
 * the tail or hides the arrow again.
 */
package com.tencent.vesports.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import com.tencent.vesports.R
import com.tencent.vesports.logger.logI
import com.tencent.vesports.utils.showView
import kotlin.math.abs
import kotlin.math.max

open class DragToMoreHorizontalScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null): HorizontalScrollView(context, attrs) {

    init {
        overScrollMode = View.OVER_SCROLL_NEVER
        isHorizontalScrollBarEnabled = false
    }

    /**
     * Down position in view-local pixels; each move is compared against it, not against the
     * previous move.
     */
    private var downX = 0
    private var downY = 0
    private lateinit var tailView: View
    private lateinit var arrow: View

    override fun onFinishInflate() {
        super.onFinishInflate()
        tailView = findViewById<View>(R.id.ll_live_center)
        arrow = findViewById<View>(R.id.iv_arrow)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                // Claims the gesture at once, so the parent cannot take the first moves before
                // their direction is known.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_MOVE -> {
                val x = ev.x.toInt()
                val y = ev.y.toInt()
                // Equal horizontal and vertical distance counts as vertical, e.g. dx 10 and dy 10
                // releases the gesture to the parent.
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

    /**
     * Raw screen X of the previous event, so deltaX is movement since the last event rather than
     * since the down.
     */
    private var lastRawX = 0f
    private var dragEndListener: ((View)->Unit)?=null
    var onDragToEnd: ((View)->Unit)? get() {return dragEndListener} set(value) {dragEndListener = value}
    /**
     * Stops onDragToEnd from firing twice before the next down, up or cancel clears it.
     */
    private var hitEnd = false
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                hitEnd = false
                lastRawX = ev.rawX
            }

            MotionEvent.ACTION_UP -> {
                hitEnd = false
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = ev.rawX - lastRawX
                lastRawX = ev.rawX
                // Halves the finger movement, e.g. a 30 px leftward move gives deltaCount -15.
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
                    logI("drag2021", "right end")
                    // Uses the measured width, so the arrow shows only once a layout pass has made
                    // the tail wider than 140 px.
                    if (tailView.width > 140) {
                        arrow.showView()
                    }
                    if (tailView.width < 200) {
                        with(tailView.layoutParams) {
                            logI("drag2021", "updateW $width")
                            // Because of the max, any update sets at least 200, e.g. width 120
                            // with deltaCount -15 becomes 200; the measured width changes only
                            // after the next layout, so the check below sees it on a later move.
                            width = max(200, tailView.width + abs(deltaCount).toInt())
                            tailView.layoutParams = this
                        }
                    }
                    // Fires whatever the drag direction, as long as the measured tail is at least
                    // 200 px wide.
                    if (tailView.width>=200) {
                        if(!hitEnd) {
                            logI("drag2021", "hit end...")
                            dragEndListener?.invoke(this)
                        }
                        hitEnd = true
                    }
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                hitEnd = false
            }
        }
        // Always hands the event to HorizontalScrollView, so normal scrolling still happens.
        return super.onTouchEvent(ev)
    }
}
