/*
 * Immutable pair of a banner's title and its image string.
 */
package com.tencent.vesports.widget

data class BannerItem(val title: String, val image: String)
