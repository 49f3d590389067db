/*
 * Makes an image view that acts as a check toggle. Each click that passes the throttle flips
 * isSelected and reports the new state to a single optional listener.
 */
package com.tencent.vesports.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.tencent.vesports.utils.ClickThrottle

class CheckImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr), View.OnClickListener {

    var status = 0


    interface OnCheckChangeListener {
        fun onCheckChanged(v: CheckImageView, isChecked: Boolean)
    }

    private var listener: OnCheckChangeListener? = null

    /**
     * Clicks that ClickThrottle marks as rapid are dropped before the state flips, so the listener
     * never sees them.
     */
    override fun onClick(v: View?) {
        if (ClickThrottle.isRapidClick()) return
        isSelected = !isSelected
        listener?.onCheckChanged(this, isSelected)
    }

    /**
     * Holds one listener, and a new call replaces the previous one.
     */
    fun setOnCheckChangeListener(listener: OnCheckChangeListener) {
        this.listener = listener
    }

    /**
     * The view registers itself as its own click listener, so a later external setOnClickListener
     * would replace the toggle behaviour.
     */
    init {
        setOnClickListener(this)
    }
}
