/*
 * Shows toasts either as plain system toasts or as a centered custom TemplateToastView. The
 * Context extensions route success messages to ToastUtils2, whose alias methods all end in show,
 * while the status-based and success methods end in showTemplate. Every path uses the application
 * context, so the toast does not hold an Activity.
 */
package com.tencent.vesports.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes
import com.tencent.vesports.base.view.TemplateToastView

fun Context.showSuccessToast(textId: Int) {
    // getText keeps any styling in the string resource, unlike getString.
    val text = getText(textId)
    showSuccessToast(text)
}

fun Context.showSuccessToast(content: CharSequence) {
    ToastUtils2.showSuccessToast(this, content, Toast.LENGTH_SHORT)
}

/**
 * Toasts for the whole app. show and its plain-text twins take a Toast duration; showToast takes a
 * status for the template toast's icon (0 success, 1 warning, 2 error, 3 load, any other value no
 * icon). A null context shows nothing.
 */
object ToastUtils2 {

    /**
     * Returns quietly on a null context; a null text is passed through to makeText.
     */
    fun show(context: Context?, text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
        context ?: return
        Toast.makeText(context.applicationContext, text, duration).show()
    }

    fun show(context: Context?, @StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
        context ?: return
        show(context, context.getText(resId), duration)
    }

    fun showText(context: Context?, text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) =
        show(context, text, duration)

    fun showMessage(context: Context?, text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) =
        show(context, text, duration)

    fun showShortToast(context: Context?, text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) =
        show(context, text, duration)

    fun showSimpleToast(context: Context?, text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) =
        show(context, text, duration)

    fun showTextToast(context: Context?, text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) =
        show(context, text, duration)

    fun showToast(context: Context?, text: CharSequence?, status: Int = -1) {
        context ?: return
        // A null text becomes an empty string so the template view always gets a CharSequence.
        showTemplate(context, text ?: "", status, Toast.LENGTH_SHORT)
    }

    fun showToast(context: Context?, @StringRes resId: Int, status: Int = -1) {
        context ?: return
        showTemplate(context, context.getText(resId), status, Toast.LENGTH_SHORT)
    }

    /**
     * Fixes the status to 0, the success icon, while still letting the caller choose the duration.
     */
    fun showSuccessToast(context: Context?, text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
        context ?: return
        showTemplate(context, text ?: "", 0, duration)
    }

    private fun showTemplate(context: Context, text: CharSequence, status: Int, duration: Int) {
        val appContext = context.applicationContext
        // A custom view replaces the default toast layout, and the gravity call centers the toast
        // on screen.
        val view = TemplateToastView(appContext)
        view.setStatus(status, text)
        val toast = Toast(appContext)
        toast.view = view
        toast.duration = duration
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
