package com.tencent.vesports.utils

import android.content.Context

object WindowUtils {
    /**
     * The system's status_bar_height dimension in px, or 0 where the system has none.
     */
    fun getStatusBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }
}
