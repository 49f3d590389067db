// Stand-in for Spotlight 2.x's Target: one step of the guide, an overlay view shown over the
// dimmed screen with the shape cut out at the anchor and the effect drawn there.
package com.takusemba.spotlight

import android.graphics.PointF
import android.view.View
import com.takusemba.spotlight.a.Effect
import com.takusemba.spotlight.a.EmptyEffect
import com.takusemba.spotlight.b.Circle
import com.takusemba.spotlight.b.Shape

class Target private constructor(
    internal val anchor: PointF,
    internal val shape: Shape,
    internal val effect: Effect,
    internal val overlay: View?
) {

    /**
     * Only the overlay is settable here; Spotlight's Builder also sets anchor, shape and effect.
     */
    class Builder {
        private var overlay: View? = null

        fun setOverlay(overlay: View): Builder = apply { this.overlay = overlay }

        fun build(): Target = Target(PointF(0f, 0f), Circle(), EmptyEffect(), overlay)
    }
}
