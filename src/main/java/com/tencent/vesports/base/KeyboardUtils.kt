/*
 * Hides the soft keyboard through InputMethodManager, using the view's window token; hideSoftInput
 * is an alias that behaves the same way.
 */
package com.tencent.vesports.base

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    /**
     * Hides the soft keyboard shown for the view's window; a null context or view does nothing.
     */
    fun hideKeyboard(context: Context?, view: View?) {
        context ?: return
        view ?: return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideSoftInput(context: Context?, view: View?) = hideKeyboard(context, view)
}
