/*
 * Dialog that shows a permission title and explanation from two string resource ids given at
 * construction. The ids travel in the fragment arguments and are read back through getters when
 * initView fills the views of the layout named by getLayoutId.
 */
package com.tencent.vesports.business.setting

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.tencent.vesports.R
import com.tencent.vesports.base.BaseDialogFragment

/**
 * The no-argument primary constructor leaves arguments unset, so the ids exist only when the
 * two-id constructor was used.
 */
class PermissionIntroduceDialog() : BaseDialogFragment() {

    // The ids are kept in the arguments, so the system can recreate the dialog after rotation.
    constructor(titleRes: Int, contentRes: Int) : this() {
        arguments = Bundle().apply {
            putInt("titleRes", titleRes)
            putInt("contentRes", contentRes)
        }
    }

    /**
     * requireArguments throws IllegalStateException when no arguments were set, and a missing key
     * reads as 0.
     */
    private val titleRes get() = requireArguments().getInt("titleRes")
    private val contentRes get() = requireArguments().getInt("contentRes")

    override fun initView(view: View) {
        // The close button is the dialog's own way to dismiss itself.
        requireView().findViewById<ImageButton>(R.id.btn_close).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_permission_introduce_title).setText(titleRes)
        requireView().findViewById<TextView>(R.id.tv_permission_introduce_content).setText(contentRes)
    }

    override fun getLayoutId(): Int =R.layout.dialog_permission_introduce

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
