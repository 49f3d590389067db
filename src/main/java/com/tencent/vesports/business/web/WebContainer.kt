/*
 * Lets callers reach a screen's WebView and ask it to reload.
 */
package com.tencent.vesports.business.web

import com.tencent.smtt.sdk.WebView

interface WebContainer {
    val webView: WebView
    fun reload()
}
