/*
 * Loads the top-in, top-out and bottom-in animation resources and gives each an accelerating
 * interpolator and a start time read from the uptime clock when it is loaded. The three loaders
 * are independent of one another. Each call builds a new Animation object, so callers can run the
 * animations on different views at once.
 */
package com.tencent.vesports.base

import android.content.Context
import android.os.SystemClock
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.tencent.vesports.R

object AnimationUtil {
    private val TAG: String = AnimationUtil::class.java.simpleName

    //进入从头部进入的动画
    fun loadTopInAnimation(context: Context): Animation {
        val topInAnimation: Animation =
            AnimationUtils.loadAnimation(context, R.anim.video_top_in)
        val accelerateInterpolator = AccelerateInterpolator()
        topInAnimation.interpolator = accelerateInterpolator
        // The start time is read from SystemClock.uptimeMillis, the same clock the uptime property
        // reads.
        topInAnimation.startTime = SystemClock.uptimeMillis()
        return topInAnimation
    }

    //退出头部消失的动画
    fun loadTopOutAnimation(context: Context): Animation {
        val topOutAnimation: Animation =
            AnimationUtils.loadAnimation(context, R.anim.video_top_out)
        val accelerateInterpolator = AccelerateInterpolator()
        topOutAnimation.interpolator = accelerateInterpolator
        topOutAnimation.startTime = SystemClock.uptimeMillis()
        return topOutAnimation
    }

    //底部进入的动画
    fun loadBottomInAnimation(context: Context): Animation {
        val bottomInAnimation: Animation =
            AnimationUtils.loadAnimation(context, R.anim.video_bottom_in)
        val accelerateInterpolator = AccelerateInterpolator()
        bottomInAnimation.interpolator = accelerateInterpolator
        bottomInAnimation.startTime =
            SystemClock.uptimeMillis()
        return bottomInAnimation
    }

    /**
     * Reads the clock again on every access and uses the same units as the loaders' start times,
     * so callers can compare the two.
     */
    val uptime: Long
        get() = SystemClock.uptimeMillis()
}
