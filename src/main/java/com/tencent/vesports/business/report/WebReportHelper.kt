package com.tencent.vesports.business.report

import com.tencent.vesports.business.web.WebService
import com.tencent.vesports.url.UrlConfig

object WebReportHelper {
     @JvmStatic
     fun reportWebVideo(vid: String ,isLandscape:Boolean) {
        val accusationUrl = String.format(UrlConfig.accusationUrl, "2", vid, "")
        WebService.Locator.service?.open(
            accusationUrl,
            isLandscape = isLandscape
        )
    }
}
