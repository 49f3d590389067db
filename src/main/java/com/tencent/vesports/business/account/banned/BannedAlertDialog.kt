/*
 * Shows an alert with the given message that cannot be closed with Back; confirming dismisses it,
 * then runs the optional action.
 */
package com.tencent.vesports.business.account.banned

import android.content.Context
import android.widget.TextView
import com.tencent.vesports.R
import com.tencent.vesports.base.view.BaseAlertDialog

class BannedAlertDialog(context: Context, private val msg: String, val action:() -> Unit = {}) : BaseAlertDialog(context) {

    init {
        // Runs after the BaseAlertDialog constructor, so the superclass is fully built before the
        // message text is set.
        findViewById<TextView>(R.id.tv_content).text = msg
    }

    override fun initViews() {
        findViewById<TextView>(R.id.btn_confirm).setOnClickListener {
            dismiss()
            action()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_banned_alert
    }

    override fun onBackPressed() {
        // Back press is ignored; the dialog only closes through the confirm button.
    }
}
