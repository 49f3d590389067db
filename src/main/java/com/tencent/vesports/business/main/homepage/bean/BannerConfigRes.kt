/*
 * Holds one banner configuration record as immutable fields. The times stay as strings, and
 * image_urls and source are typed Any, so their shape is left to whoever reads them.
 */
package com.tencent.vesports.business.main.homepage.bean

data class BannerConfigRes(
    val appid: String,
    val click_pv: Int,
    val click_rate: Int,
    val config_id: Int,
    val config_title: String,
    val describe: String,
    val end_time: String,
    val id: Int,
    val image_urls: Any,
    val images: String,
    val pop_pv: Int,
    val publish_time: String,
    val recommended: String,
    val sort: Int,
    val source: Any,
    val start_time: String,
    val status: Int,
    val timing_status: Int,
    val title: String,
    val type: Int,
    val url: String
)
