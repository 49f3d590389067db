/*
 * Shows a fixed-size, untitled account-link dialog built from dialog_account_link, with a close
 * icon that dismisses it and two buttons whose click handling is supplied by the caller.
 * Everything is set up in the constructor, so the dialog is ready to show as soon as it is
 * created.
 */
package com.tencent.vesports.business.account.bindPhone

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.tencent.vesports.R

class AccountLinkDialog(context: Context) : Dialog(context) {
    init {
        window?.setBackgroundDrawableResource(R.drawable.shape_alert_dialog_bg)
        // requestFeature must run before setContentView, because Android rejects window features
        // requested after content is added.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_account_link)
        // Tapping outside does not close the dialog, while the back key still cancels it because
        // cancelable is left at its default.
        setCanceledOnTouchOutside(false)
        window?.let {
            val lp = it.attributes
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lp
        }

        findViewById<ImageView>(R.id.iv_close).setOnClickListener { v ->
            dismiss()
        }
    }

    /**
     * Replaces any earlier listener, and the dialog stays open after the click unless the listener
     * calls dismiss.
     */
    fun setBtn1OnclickListener(onClickListener: View.OnClickListener) {
        val btn = findViewById<Button>(R.id.alert_btn1)
        btn.setOnClickListener(onClickListener)
    }


    fun setBtn2OnclickListener(onClickListener: View.OnClickListener) {
        // The lookup is typed as TextView, so this works whether alert_btn2 is a Button or a plain
        // TextView.
        val button = findViewById<TextView>(R.id.alert_btn2)
        button.setOnClickListener(onClickListener)
    }

}
