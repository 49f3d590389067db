/*
 * Sponsor record holding name, short_name, profile text and a cert_status code.
 */
package com.tencent.vesports.bean.live.resp.getLiveDetail

data class Sponsor(
    val cert_status: Int,
    val name: String,
    val profile: String,
    val short_name: String
)
