/*
 * Image button that stores one OnViewActivatedChangedListener through its setter, each call
 * replacing the earlier one. dispatchSetActivated passes straight through to the platform
 * implementation.
 */
package com.tencent.vesports.widget.state

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

class ListenActivateImageButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : AppCompatImageButton(context, attrs) {

    /**
     * Null until setOnViewActivatedChangedListener is called.
     */
    private var activatedChangedListener: OnViewActivatedChangedListener? = null

    fun setOnViewActivatedChangedListener(listener: OnViewActivatedChangedListener) {
        this.activatedChangedListener = listener
    }

    override fun dispatchSetActivated(activated: Boolean) {
        super.dispatchSetActivated(activated)
    }
}
