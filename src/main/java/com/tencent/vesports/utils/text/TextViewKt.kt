/*
 * Sets one drawable to the right of a TextView's text, clearing the other three.
 */
package com.tencent.vesports.utils.text

import android.widget.TextView
import androidx.annotation.DrawableRes

fun TextView.setEndDrawable(@DrawableRes endResId: Int) {
  setCompoundDrawablesWithIntrinsicBounds(0, 0, endResId, 0)
}
