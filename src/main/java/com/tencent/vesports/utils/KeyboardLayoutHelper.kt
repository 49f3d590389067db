/*
 * Resizes the activity's root content view to the window's visible area so the soft keyboard does
 * not cover it. start registers a global-layout listener and stop removes it. Each layout pass
 * posts relayout, which runs after the pass completes and sets the root's height to the visible
 * frame height plus the status-bar height.
 */
package com.tencent.vesports.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * Input method window will cover activity's window when soft keyboard show.
 * Call this can make activity resize when keyboard show up.
 */
class KeyboardLayoutHelper(activity: Activity) {
  private val content: ViewGroup = activity.findViewById(android.R.id.content)
  /**
   * Construct this only after the content view is set. The first child must exist and have
   * FrameLayout.LayoutParams, or construction throws.
   */
  private val rootView: View = content.getChildAt(0)
  private val rootLayoutParams: FrameLayout.LayoutParams = rootView.layoutParams as FrameLayout.LayoutParams
  private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
    // Re-layout after the current layout pass has completed.
    rootView.post {
      relayout()
    }
  }
  private val visibleFrame = Rect()

  private val statusBarHeight: Int

  private var lastHeight = 0

  init {
    statusBarHeight = WindowUtils.getStatusBarHeight(activity)
  }


  fun start() {
    try {
      rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    } catch (ignored: Exception) {
    }
  }

  fun stop() {
    try {
      rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    } catch (ignored: Exception) {
    }
  }

  private fun relayout() {
    content.getWindowVisibleDisplayFrame(visibleFrame)

    // For example, a visible frame 1200 px tall with a 60 px status bar gives a height of 1260.
    val newHeight = visibleFrame.height() + statusBarHeight

    // Acting only on a changed height keeps the requestLayout below from repeating this work on
    // every layout pass.
    if (newHeight != lastHeight) {
      rootLayoutParams.height = newHeight
      rootView.layout(visibleFrame.left, visibleFrame.top, visibleFrame.right, visibleFrame.top + newHeight)
      rootView.requestLayout()
      lastHeight = newHeight
    }

  }

}
