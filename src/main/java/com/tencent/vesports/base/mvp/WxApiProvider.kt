/*
 * Creates a WeChat IWXAPI through WXAPIFactory with the application object and signature checking
 * off, whenever invoked.
 */
package com.tencent.vesports.base.mvp

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.vesports.VesportsApplication

object WxApiProvider : () -> IWXAPI {
    override fun invoke() = WXAPIFactory.createWXAPI(VesportsApplication.app!!, "YOUR_WECHAT_APP_ID", false)
}
