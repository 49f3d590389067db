/*
 * Loads an image URL into an ImageView with Glide unless the view's context is a destroyed or
 * finishing Activity, and wraps both functions in an object for callers that pass the view or
 * context first.
 */
package com.tencent.vesports.utils

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

fun ImageView.loadImage(url: String?, placeholder: Int) {
    if (isActivityInvalid(context)) return
    // The placeholder also serves as the error image, so a null or failing url leaves it shown.
    Glide.with(this)
        .load(url)
        .placeholder(placeholder)
        .error(placeholder)
        .into(this)
}

fun isActivityInvalid(context: Context?): Boolean {
    // For non-Activity contexts only null counts as invalid; an Activity is invalid once destroyed
    // or finishing.
    return context == null || (context as? Activity)?.let {
        it.isDestroyed || it.isFinishing
    } ?: false
}

/**
 * The functions above for callers that pass the view or context as the first argument.
 */
object ImageLoadUtils {
    fun loadImage(imageView: ImageView, url: String?, placeholder: Int) = imageView.loadImage(url, placeholder)

    fun isActivityInvalid(context: Context?) = com.tencent.vesports.utils.isActivityInvalid(context)
}
