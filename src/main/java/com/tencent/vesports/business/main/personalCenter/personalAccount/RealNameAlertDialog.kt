/*
 * Shows a dialog with the current user's real name and ID number, taken from the shared account
 * view model. Callers open it through the companion show, which stores a RealNameCallback listener
 * and shows the dialog under the "alertDialog" tag. After the view is created, the window is set
 * to full width and content height with a custom background. Tapping outside the dialog or the
 * close icon dismisses it.
 */
package com.tencent.vesports.business.main.personalCenter.personalAccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.tencent.vesports.R
import com.tencent.vesports.appvm.AccountViewModelProvider

class RealNameAlertDialog: DialogFragment() {


    class RealNameCallback

    private var listener:RealNameCallback? = null


    companion object{
        /**
         * The listener is assigned before show, so it is already in place when the dialog is
         * created.
         */
        fun show(dialog:RealNameAlertDialog, manager: FragmentManager, listener: RealNameCallback){
            dialog.listener = listener
            dialog.show(manager,"alertDialog")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return inflater.inflate(R.layout.dialog_real_name,container,true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.setCanceledOnTouchOutside(true)
        // Window attributes are copied, changed and assigned back, because the change to width and
        // height only takes effect on reassignment.
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.drawable.shape_alert_dialog_bg)
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
        }

        //关闭
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        // The value is read once, so later changes to the user do not update the text. A null user
        // leaves both fields empty.
        val userInfo = AccountViewModelProvider.accountViewModel.userInfoLiveData.value
        //姓名
        requireView().findViewById<TextView>(R.id.tv_username).text = userInfo?.realName
        //身份证
        requireView().findViewById<TextView>(R.id.userId_tv).text = userInfo?.idNumber
    }

}
