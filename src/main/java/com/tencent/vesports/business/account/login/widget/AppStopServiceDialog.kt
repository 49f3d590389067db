package com.tencent.vesports.business.account.login.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.tencent.vesports.R
import com.tencent.vesports.databinding.FragmentAppStopServiceDialogBinding

/**
 * With the one-argument constructor the close icon and OK button stay hidden, so the dialog cannot
 * be closed by the user.
 */
class AppStopServiceDialog(private val content: String, private val showClose: Boolean, private val title: String) : DialogFragment(), View.OnClickListener {

    constructor(content: String) : this(content, false, "停服通知")

    private var binding: FragmentAppStopServiceDialogBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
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
        // Back press and outside taps do nothing, so iv_close and tv_ok are the only ways to close
        // it.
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
        // Drops the view references so the fragment does not hold destroyed views.
        binding = null
    }

}
