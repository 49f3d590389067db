/*
 * Shows a non-cancelable notice dialog whose title and message come from its fragment arguments,
 * with optional close and OK controls that both dismiss it. The view binding exists only between
 * onCreateView and onDestroyView, where it is cleared so the destroyed view is not retained.
 */
package com.tencent.vesports.business.account.login.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.tencent.vesports.R
import com.tencent.vesports.databinding.FragmentAppStopServiceDialogBinding

class AppStopServiceDialog() : DialogFragment(), View.OnClickListener {

    // The values are kept in the arguments, so the system can recreate the dialog after rotation.
    constructor(content: String, showClose: Boolean, title: String) : this() {
        arguments = Bundle().apply {
            putString("content", content)
            putBoolean("showClose", showClose)
            putString("title", title)
        }
    }

    /**
     * Builds the variant with no close or OK control and a fixed title; because the dialog is also
     * non-cancelable, the user has no way to dismiss it.
     */
    constructor(content: String) : this(content, false, "停服通知")

    /**
     * Read from the arguments on every access; requireArguments throws if the no-arg constructor
     * was used and no arguments were set.
     */
    private val content get() = requireArguments().getString("content")
    private val showClose get() = requireArguments().getBoolean("showClose")
    private val title get() = requireArguments().getString("title")

    private var binding: FragmentAppStopServiceDialogBinding? = null

    /**
     * Throws when used before onCreateView or after onDestroyView, while binding is null.
     */
    private val b get() = binding!!

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close, R.id.tv_ok -> {
                try {
                    dismiss()
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAppStopServiceDialogBinding.inflateWithParent(inflater, container)
        // Back presses and outside touches do not dismiss the dialog, so only the two controls can
        // close it.
        isCancelable = false
        if (showClose) {
            b.closeImage.visibility = View.VISIBLE
            b.okText.visibility = View.VISIBLE
        } else {
            b.closeImage.visibility = View.GONE
            b.okText.visibility = View.GONE
        }
        b.closeImage.setOnClickListener(this)
        b.okText.setOnClickListener(this)
        b.contentText.text = content
        b.titleText.text = title

        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
