// Stand-in for Spotlight 2.x's Spotlight: lays a SpotlightView over the activity and walks
// through the targets in order, fading the layer in on start and out on finish.
package com.takusemba.spotlight

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.app.Activity
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

class Spotlight private constructor(
    private val spotlightView: SpotlightView,
    private val targets: List<Target>,
    private val duration: Long,
    private val interpolator: TimeInterpolator,
    private val container: ViewGroup
) {
    private var currentIndex = -1

    fun start() {
        container.addView(spotlightView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        ObjectAnimator.ofFloat(spotlightView, "alpha", 0f, 1f).apply {
            duration = this@Spotlight.duration
            interpolator = this@Spotlight.interpolator
            start()
        }
        next()
    }

    fun next() {
        currentIndex++
        if (currentIndex < targets.size) spotlightView.show(targets[currentIndex]) else finish()
    }

    fun finish() {
        spotlightView.stop()
        ObjectAnimator.ofFloat(spotlightView, "alpha", spotlightView.alpha, 0f).apply {
            duration = this@Spotlight.duration
            interpolator = this@Spotlight.interpolator
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    container.removeView(spotlightView)
                }
            })
            start()
        }
    }

    class Builder(private val activity: Activity) {
        private var targets: List<Target> = emptyList()
        private var interpolator: TimeInterpolator = DecelerateInterpolator(2f)

        fun setTargets(targets: List<Target>): Builder = apply { this.targets = targets }

        fun setAnimation(interpolator: TimeInterpolator): Builder = apply { this.interpolator = interpolator }

        fun build(): Spotlight = Spotlight(
            SpotlightView(activity, DEFAULT_BACKGROUND_COLOR), targets, DEFAULT_DURATION, interpolator,
            activity.window.decorView as ViewGroup
        )

        private companion object {
            const val DEFAULT_DURATION = 1000L
            const val DEFAULT_BACKGROUND_COLOR = 0xB3000000.toInt()
        }
    }
}
