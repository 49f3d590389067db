/*
 * Wraps a screen's content view in a shared base layout that holds a loading overlay, then shows
 * or hides that overlay with an animated icon and a message. wrapViewInBaseLayout must run first,
 * because it fills the lateinit binding that showLoading and hideLoading use; calling either of
 * them earlier throws UninitializedPropertyAccessException. Both loading methods post their work
 * to the UI thread and do nothing once the activity is finishing.
 */
package com.tencent.vesports.base

import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import com.tencent.vesports.R
import com.tencent.vesports.databinding.ActivityFragmentVesBaseBinding

class BaseLayoutHelper {

    /**
     * Holds the binding from the most recent wrap; wrapping again replaces it, so later loading
     * calls act on the newest layout.
     */
    private lateinit var baseViewBinding: ActivityFragmentVesBaseBinding

    fun wrapViewInBaseLayout(activity: Activity, view: View): View {
        // From API 23 on, the light status bar flag turns the status bar icons dark. Assigning the
        // flag this way replaces any other system UI flags already set on the decor view.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            val window: Window = activity.window
            // 状态栏使用深色文字和图标
            val decorView: View = window!!.decorView
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        baseViewBinding = ActivityFragmentVesBaseBinding.inflate(activity.layoutInflater)
        // Index 0 places the content beneath any children already in the container, so they draw
        // above it. The -1, -1 sizes are MATCH_PARENT in both directions.
        baseViewBinding.container.addView(view, 0, FrameLayout.LayoutParams(-1, -1))
        return baseViewBinding.root
    }

    fun showLoading(activity: Activity, loadingStr: String) {
        if (!activity.isFinishing) {
            activity.runOnUiThread {
                baseViewBinding.loadingContainer.run {
                    visibility = View.VISIBLE

                    icon.run {
                        // The cast assumes loading_drawable is an AnimationDrawable; any other
                        // drawable type here throws ClassCastException.
                        setImageResource(R.drawable.loading_drawable)
                        (drawable as AnimationDrawable).start()
                    }
                    textView.text = loadingStr
                }
            }
        }
    }

    fun hideLoading(activity: Activity) {
        if (!activity.isFinishing) {
            activity.runOnUiThread {
                baseViewBinding.loadingContainer.run {
                    visibility = View.GONE

                    icon.run {
                        // The type check lets hideLoading run safely even when showLoading never
                        // set the animated icon.
                        if (drawable is AnimationDrawable) {
                            (drawable as AnimationDrawable).stop()
                        }
                    }
                }
            }
        }
    }
}
