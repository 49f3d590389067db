/*
 * A clickable span that opens url in BaseWebActivity with text as the page title, and draws itself
 * in a fixed color without underline.
 */
package com.tencent.vesports.utils.text

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.tencent.vesports.VesportsApplication
import com.tencent.vesports.business.web.BaseWebActivity
import com.tencent.vesports.utils.ActivityUtils

/**
 * 点击可打开 WebView 的 span
 */
class WebLinkSpan(private val url: String, private val text: String) : ClickableSpan() {
  override fun onClick(widget: View) {
    // Starts the page from the application context, not the widget's; throws if app is null.
    val context = VesportsApplication.app!!
    ActivityUtils.startActivity(context, Intent(context, BaseWebActivity::class.java).apply {
      putExtra("webUrl", url)
      putExtra("title", text)
    })
  }

  override fun updateDrawState(ds: TextPaint) {
    // super sets the link color and underline; the next two lines override both.
    super.updateDrawState(ds)
    ds.color = 0xFF7E44FF.toInt()
    ds.isUnderlineText = false
  }
}
