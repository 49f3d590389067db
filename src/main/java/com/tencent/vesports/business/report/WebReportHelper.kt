package com.tencent.vesports.business.report

import android.net.Uri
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

    /** Opens the report page for a chat message: the sender's uid and the message text. */
    @JvmStatic
    fun jump2ChatRoomReport(uid: String, content: String) {
        val accusationUrl = String.format(UrlConfig.accusationUrl, "1", uid, Uri.encode(content))
        WebService.Locator.service?.open(accusationUrl)
    }
}
