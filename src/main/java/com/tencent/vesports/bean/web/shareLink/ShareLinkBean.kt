/*
 * Wraps one ShareLink under the shareLink property and adds nothing else.
 */
package com.tencent.vesports.bean.web.shareLink

data class ShareLinkBean(
    val shareLink: ShareLink
)
