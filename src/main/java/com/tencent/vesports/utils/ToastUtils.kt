package com.tencent.vesports.utils

import android.content.Context
import android.widget.Toast

fun Context.showSuccessToast(textId: Int) {
    // A missing resource id throws from getText; the text shows as a short success toast.
    val text = getText(textId)
    showSuccessToast(text)
}

fun Context.showSuccessToast(content: CharSequence) {
    ToastUtils2.showSuccessToast(this, content, Toast.LENGTH_SHORT)
}
