/*
 * Lets a view sit under the status bar while keeping its content below it. The extension turns on
 * fitsSystemWindows and installs one shared listener. The listener copies the top system-window
 * inset into the view's top padding and keeps its other paddings.
 */
package com.tencent.vesports.utils

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * @description fitsSystemWindows
 */
object FitsWindowInsetsUtil {
  /**
   * 处理全面屏或者刘海屏手机适配
   */
  private object InsetsListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
      // 获取 top 上的内边距（状态栏高度）
      val top = insets.systemWindowInsetTop
      // 将 top 设为 view 的上内边距，以实现填充状态栏
      v.setPadding(v.paddingLeft, top, v.paddingRight, v.paddingBottom)
      // The insets are returned unconsumed, and the same listener object serves every view.
      return insets
    }
  }

  @JvmStatic
  fun View.fixFitsWindowInsets() {
    this.fitsSystemWindows = true
    ViewCompat.setOnApplyWindowInsetsListener(this, InsetsListener)
  }
}
