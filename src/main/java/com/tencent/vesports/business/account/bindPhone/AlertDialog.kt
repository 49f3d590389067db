/*
 * Builds a configurable DialogFragment alert. Callers fill a Builder, and Builder.show passes it
 * through showDialog before showing. onCreateView inflates the binding, and onViewCreated reads
 * the builder to style the window and show only the parts that were set. Each button runs its
 * callback, then dismisses the dialog.
 */
package com.tencent.vesports.business.account.bindPhone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.tencent.vesports.R
import com.tencent.vesports.databinding.DialogAlertBinding

class AlertDialog : DialogFragment() {

    private var binding: DialogAlertBinding? = null
    /**
     * Assigned only by showDialog, and it must be set before onViewCreated runs, because that
     * method reads it without a check.
     */
    private lateinit var builder: Builder

    private fun requireBinding(): DialogAlertBinding {
        // Valid only between onCreateView and onDestroyView, since binding is null outside that
        // span and the call throws.
        return binding!!
    }

    companion object {
        fun showDialog(dialog: AlertDialog, fragmentManager: FragmentManager, builder: Builder) {
            // The builder is assigned before show, so it is already in place when the view
            // lifecycle reaches onViewCreated.
            dialog.builder = builder
            try {
                dialog.show(fragmentManager, "alertDialog")
            } catch (e: Exception) {
                // Failures while showing are ignored; the dialog is simply not shown.
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // No-title must be requested before the window's content is set, which is why it happens
        // here rather than in onViewCreated.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DialogAlertBinding.inflate(inflater, container)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding views after they are destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.run {
            setCanceledOnTouchOutside(builder.canceledOnTouchOutside)
            window?.run {
                setBackgroundDrawableResource(R.drawable.shape_alert_dialog_bg)
                attributes = attributes.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }

        requireBinding().ivClose.visibility = if (builder.closeVisible) View.VISIBLE else View.GONE
        // -1 keeps the icon from the layout, while useDefaultCloseIcon swaps in a drawable.
        if (builder.closeIcon != -1) {
            requireBinding().ivClose.setImageResource(builder.closeIcon)
        }
        requireBinding().ivClose.setOnClickListener {
            dismiss()
        }

        // Title and message are shown only when set, so unset ones keep the layout's default
        // visibility.
        builder.title?.run {
            requireBinding().tvTitle.text = this
            requireBinding().tvTitle.visibility = View.VISIBLE
        }

        builder.message?.run {
            requireBinding().tvContent.text = this
            requireBinding().tvContent.visibility = View.VISIBLE
        }

        builder.button1?.run {
            requireBinding().alertBtn1.text = first
            requireBinding().alertBtn1.setOnClickListener {
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing.
                second()
                dismiss()
            }
            requireBinding().alertBtn1.visibility = View.VISIBLE
        }

        builder.button2?.run {
            requireBinding().alertBtn2.text = first
            requireBinding().alertBtn2.setOnClickListener {
                second()
                dismiss()
            }
            requireBinding().alertBtn2.visibility = View.VISIBLE
        }
    }

    class Builder {
        var title: CharSequence? = null
        var message: CharSequence? = null

        var button1: Pair<CharSequence, () -> Unit>? = null
        var button2: Pair<CharSequence, () -> Unit>? = null

        var closeVisible: Boolean = true
        var closeIcon: Int = -1
        var canceledOnTouchOutside = false

        fun hideCloseButton() {
            closeVisible = false
        }

        fun useDefaultCloseIcon() {
            closeIcon = R.drawable.dialog_close
        }

        fun enableCanceledOnTouchOutside() {
            canceledOnTouchOutside = true
        }

        fun show(fragmentManager: FragmentManager): AlertDialog {
            // Each call creates a new dialog from this builder's current values.
            val dialog = AlertDialog()
            showDialog(dialog, fragmentManager, this)
            return dialog
        }
    }
}
