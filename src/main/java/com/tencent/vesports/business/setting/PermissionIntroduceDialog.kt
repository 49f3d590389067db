package com.tencent.vesports.business.setting

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.tencent.vesports.R
import com.tencent.vesports.base.BaseDialogFragment

/**
 * Shows the title and body given as string resource ids, with a close button that dismisses it.
 */
class PermissionIntroduceDialog(private val titleRes: Int, private val contentRes: Int) : BaseDialogFragment() {
    override fun initView(view: View) {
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
