/*
 * A pass-through router interceptor. It logs each postcard and then lets navigation continue
 * unchanged.
 */
package com.tencent.vesports.business.router

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.tencent.vesports.logger.logI

class VesInterceptor : IInterceptor {
    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        logI(this@VesInterceptor, "VesInterceptor process => $postcard")
        // onContinue is called for every postcard, so this interceptor never interrupts a route.
        callback.onContinue(postcard)
    }

    override fun init(context: Context?) {
        logI(this, "VesInterceptor init")
    }
}
