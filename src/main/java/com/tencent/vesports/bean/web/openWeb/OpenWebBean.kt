/*
 * Describes a URL to open, full-screen or not, with an optional refresh-on-appear flag.
 */
package com.tencent.vesports.bean.web.openWeb

data class OpenWebBean(
    val isFullScreen: Boolean,
    val isRefreshWhenAppear: Boolean?,
    val url: String
)
