/*
 * Describes share content: text, dialog title, icon and link URLs, and base64 image data.
 */
package com.tencent.vesports.bean.web.setNavigationInfo

data class ShareInfo(
    val description: String,
    val dialogTitle: String,
    val iconUrl: String,
    val imageBase64: String,
    val linkUrl: String,
    val title: String,
    val type: Int  // 1.可分享链接 2.分享图片
) {
    /**
     * Named values for type: 1 shares a link, 2 shares an image.
     */
    companion object {
        const val TYPE_SHARE_URL = 1
        const val TYPE_SHARE_BMP = 2
    }
}
