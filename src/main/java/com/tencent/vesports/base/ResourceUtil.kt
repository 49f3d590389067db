/*
 * Looks up strings, colors and drawables by resource id and inflates the gesture control layout.
 * Every method accepts a null Context. In that case they return, in turn, an empty string, 0,
 * null, an empty BitmapDrawable or a bare View instead of a resource.
 */
package com.tencent.vesports.base

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.tencent.vesports.R

object ResourceUtil {
    fun getStringRes(
        context: Context?,
        id: Int
    ): String {
        context ?: return ""
        return context.resources.getString(id)
    }

    @JvmStatic
    @ColorInt
    fun getColorRes(
        context: Context?,
        id: Int
    ): Int {
        // A color of 0 is fully transparent, so a null context yields an invisible color rather
        // than an exception.
        context ?: return 0
        return LayoutInflater.from(context).context.resources.getColor(
            id
        )
    }

    /**
     * Null for a null context, like ContextCompat for a missing drawable.
     */
    fun getDrawable(
        context: Context?,
        id: Int
    ): Drawable? {
        context ?: return null
        return ContextCompat.getDrawable(context, id)
    }

    fun getLoadingDrawable(context: Context?): Drawable {
        // An empty BitmapDrawable stands in both for a null context and for a missing resource, so
        // callers always receive a non-null Drawable.
        context ?: return BitmapDrawable()
        return ContextCompat.getDrawable(
            context,
            R.drawable.loading_drawable
        ) ?: BitmapDrawable()
    }

    fun inflateGestureControl(
        context: Context?,
        linearLayout: ViewGroup?
    ): View {
        context ?: return View(context)
        // Because attachToRoot is true, the layout is added to linearLayout and linearLayout
        // itself is returned, not the new view. With a null parent, the inflated layout's root is
        // returned instead.
        return LayoutInflater.from(context).inflate(
            R.layout.gesture_control,
            linearLayout,
            true
        )
    }
}
