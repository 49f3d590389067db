/*
 * Holds one red dot entry, carried in RedDotListResp for both query and check. Several
 * numeric-looking values are typed as String.
 */
package com.tencent.vesports.business.reddot

data class RedDotBean(

    val appid: String,

    val content_num: String,

    val content_txt: String,

    val content_type: Int,

    val expire_at: String,

    val position_buss_field: String,

    val position_buss_id: String,

    val position_id: String,

    val position_type: Int,

    val priority: String,

    val scope: Int,

    val serial_id: String,

    val uid: String
)
