/*
 * WebView that forwards each scroll-position change to one replaceable callback before the base
 * handling runs.
 */
package com.tencent.vesports.base.view

import android.content.Context
import android.util.AttributeSet

import com.tencent.smtt.sdk.WebView

class ScrollWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {
    /**
     * Defaults to a no-op so onScrollChanged can call it before any listener is set; a new
     * listener replaces the old one.
     */
    private var onScrollListener: (Int, Int, Int, Int) -> Unit = { _, _, _, _ -> }

    fun setOnScrollListener(scrollListener: (Int, Int, Int, Int) -> Unit) {
        this.onScrollListener = scrollListener
    }

    override fun onScrollChanged(l: Int, t: Int, oldL: Int, oldT: Int) {
        onScrollListener(l, t, oldL, oldT)
        super.onScrollChanged(l, t, oldL, oldT)
    }
}
