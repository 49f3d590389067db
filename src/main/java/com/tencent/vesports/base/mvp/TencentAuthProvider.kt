/*
 * Returns Tencent.createInstance with the application object; throws if VesportsApplication.app is
 * still null.
 */
package com.tencent.vesports.base.mvp

import com.tencent.tauth.Tencent
import com.tencent.vesports.VesportsApplication

object TencentAuthProvider : () -> Tencent {
    override fun invoke() = Tencent.createInstance("YOUR_QQ_APP_ID", VesportsApplication.app!!)
}
