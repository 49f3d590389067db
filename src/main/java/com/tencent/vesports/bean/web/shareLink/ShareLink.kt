/*
 * Carries link share data (link URL, icon URL, titles and description), and every field must be
 * supplied.
 */
package com.tencent.vesports.bean.web.shareLink

data class ShareLink(
    val description: String,
    val dialogTitle: String,
    val iconUrl: String,
    val linkUrl: String,
    val title: String
)
