/*
 * Provides a full-size error view for a RecyclerView. It inflates the error layout into itself,
 * and its only hook lets callers react to the reload button.
 */
package com.tencent.vesports.base.simple.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.tencent.vesports.R

class ErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.ves_error_view, this)
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * The button is looked up on each call, and setting a listener replaces the one before it, so
     * only the latest onReload runs.
     */
    fun setOnReload(onReload: () -> Unit) {
        findViewById<View>(R.id.btn_reload).setOnClickListener {
            onReload()
        }
    }
}
