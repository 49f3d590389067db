/*
 * Shows a centered dialog that the user cannot cancel, with an icon and a text chosen by resource
 * id, a close button and a confirm button. The ids are read back from the fragment arguments when
 * the view is set up, but the confirm action is held only in a field. Confirm runs that action if
 * there is one, otherwise it opens the app's system details page. In both cases the dialog is
 * dismissed.
 */
package com.tencent.vesports.business.permission

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.tencent.vesports.R
import com.tencent.vesports.base.BaseDialogFragment

class PermissionDialog() : BaseDialogFragment() {

    private var actionCallback: ((DialogFragment) -> Unit)? = null

    // The ids are kept in the arguments, so the system can recreate the dialog after rotation; a
    // recreated dialog has no callback, so its confirm button opens the app details page.
    @JvmOverloads constructor(
        contentResId: Int,
        iconResId: Int,
        actionCallback: ((DialogFragment) -> Unit)? = null
    ) : this() {
        arguments = Bundle().apply {
            putInt("contentResId", contentResId)
            putInt("iconResId", iconResId)
        }
        this.actionCallback = actionCallback
    }

    /**
     * requireArguments throws when the fragment has no arguments, so a dialog built with the
     * no-arg constructor and no bundle fails when these getters are read.
     */
    private val contentResId get() = requireArguments().getInt("contentResId")
    private val iconResId get() = requireArguments().getInt("iconResId")

    override fun getLayoutId(): Int = R.layout.dialog_permission

    override fun initView(view: View) {
        // The dialog closes only through these two buttons, because onStart blocks the back press
        // and outside taps.
        this.view?.findViewById<Button>(R.id.btn_to_open)?.setOnClickListener {
            handleConfirm(this)
        }
        this.view?.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            this.dismiss()
        }
        requireView().findViewById<ImageView>(R.id.iv_permission_type).setImageResource(iconResId)
        requireView().findViewById<TextView>(R.id.tv_content).setText(contentResId)
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        val window = dialog?.window
        // A ColorDrawable with no color is transparent, so only the layout's own background shows.
        window?.setBackgroundDrawable(ColorDrawable())
        window?.let { win ->
            val lp = win.attributes
            lp?.apply {
                gravity = Gravity.CENTER
                val ctx = requireContext()
                val screenWidth = com.tencent.vesports.utils.DeviceUtils.getScreenWidth(ctx)
                // The width is the screen width minus dip2px(38), and the height follows the
                // content. For example, a 1080 px screen with dip2px returning 114 gives a 966 px
                // wide dialog.
                width = screenWidth - com.tencent.vesports.utils.DeviceUtils.dip2px(
                    context,
                    38.0f
                )
                height = WindowManager.LayoutParams.WRAP_CONTENT
                win.attributes = this
            }
        }
    }

    private fun handleConfirm(dialog: PermissionDialog) {
        val callback = dialog.actionCallback
        if (callback != null) {
            callback.invoke(dialog)
        } else {
            try {
                val intent = Intent().apply {
                    action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    val pkg = dialog.requireActivity().packageName
                    data = Uri.parse("package:$pkg")
                }
                // The settings page starts only if some activity resolves the intent. Otherwise
                // nothing opens. Any exception is dropped, so the dismiss below still runs.
                if (intent.resolveActivity(dialog.requireActivity().packageManager) != null) {
                    dialog.startActivity(intent)
                }
            } catch (e: Exception) {
                // ignore
            }
        }
        dialog.dismiss()
    }
}
