package com.tencent.vesports.utils

import androidx.recyclerview.widget.RecyclerView
import com.tencent.vesports.business.web.WebService

/**
 * 跳转到网页
 * @param url 网页地址
 */
fun RecyclerView.ViewHolder.openWebPage(url: String) {
    // Does nothing when no WebService is registered.
    WebService.Locator.service?.open(url, "", true)
}
