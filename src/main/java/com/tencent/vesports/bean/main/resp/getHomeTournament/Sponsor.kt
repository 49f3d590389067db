/*
 * Groups a sponsor's name, short_name, profile string and integer cert_status.
 */
package com.tencent.vesports.bean.main.resp.getHomeTournament

data class Sponsor(
    val cert_status: Int,
    val name: String,
    val profile: String,
    val short_name: String
)
