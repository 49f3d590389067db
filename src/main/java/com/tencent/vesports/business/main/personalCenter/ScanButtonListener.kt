/*
 * Handles scan-button taps as a function the debounce helper can call: it reports the click, then
 * asks for camera permission with a tip, passing a callback that opens ScanActivity.
 */
package com.tencent.vesports.business.main.personalCenter

import android.content.Intent
import android.widget.ImageButton
import com.tencent.vesports.business.account.scan.ScanActivity
import com.tencent.vesports.business.permission.PermissionHelper

class ScanButtonListener(val fragment: PersonalCenterFragment) : (ImageButton) -> Unit {

    override fun invoke(button: ImageButton) {
        PersonalCenterFragment.trackClick(fragment,"scan-qr-code", "扫码登录")
        PermissionHelper.requestCameraPermissionWithTip(fragment.requireActivity()) {
            val intent = Intent(fragment.requireActivity(), ScanActivity::class.java)
            fragment.startActivity(intent)
        }
    }
}
