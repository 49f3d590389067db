/*
 * Configures the dialog window in the initializer (background drawable, no title, 80% of display
 * width, wrapped height), then inflates getLayoutId and runs initViews; touches outside do not
 * cancel it.
 */
package com.tencent.vesports.base.view

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.view.Window

import com.tencent.vesports.R

abstract class BaseAlertDialog(context: Context) : Dialog(context) {
    abstract fun getLayoutId() : Int
    abstract fun initViews()
    init {
        window?.apply {
            setBackgroundDrawableResource(R.drawable.shape_alert_dialog_bg)
            // requestFeature has to run before the setContentView call below, or the window
            // rejects it.
            requestFeature(Window.FEATURE_NO_TITLE)
            this@BaseAlertDialog.context.resources.displayMetrics.apply {
                attributes.apply {
                    // On a 1080 px wide display this gives 864 px.
                    width = (widthPixels * 0.8).toInt()
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }.also {
                    attributes = it
                }
            }

        }
        setContentView(getLayoutId())
        setCanceledOnTouchOutside(false)
        initViews()
    }

}
