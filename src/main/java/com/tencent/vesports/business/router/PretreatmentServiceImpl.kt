/*
 * Hooks into the router before each navigation only to log the postcard, and never blocks a route.
 */
package com.tencent.vesports.business.router

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.service.PretreatmentService
import com.tencent.vesports.logger.logI

class PretreatmentServiceImpl : PretreatmentService {
    override fun onPretreatment(context: Context?, postcard: Postcard?): Boolean {
        logI(this, "PretreatmentServiceImpl onPretreatment $postcard")
        // Returning true lets the navigation proceed. false would make the router stop it at this
        // step.
        return true
    }

    override fun init(context: Context?) {
        logI(this, "PretreatmentServiceImpl init")
    }
}
