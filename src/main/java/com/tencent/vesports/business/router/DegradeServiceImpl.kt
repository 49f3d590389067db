/*
 * Logs an error with the postcard whenever the router reports a lost route. Nothing else is done,
 * so no fallback screen is opened.
 */
package com.tencent.vesports.business.router

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.service.DegradeService
import com.tencent.vesports.logger.logE
import com.tencent.vesports.logger.logI

class DegradeServiceImpl : DegradeService {
    override fun onLost(context: Context?, postcard: Postcard?) {
        logE(this, "DegradeServiceImpl onLost : $postcard")
    }

    override fun init(context: Context?) {
        logI(this, "DegradeServiceImpl init")
    }
}
