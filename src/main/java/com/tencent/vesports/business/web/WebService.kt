/*
 * Declares the web page opener as an ARouter provider. The defaults let callers pass only a URL.
 */
package com.tencent.vesports.business.web

import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter

interface WebService : IProvider {
    fun open(url: String, title: String = "", isFullScreen: Boolean = false, isLandscape: Boolean = false)

    companion object

    class Locator {
        companion object {
            val service: WebService
                get() {
                    // Asks ARouter for the implementation each time service is read.
                    return ARouter.getInstance().navigation(WebService::class.java)
                }
        }
    }
}
