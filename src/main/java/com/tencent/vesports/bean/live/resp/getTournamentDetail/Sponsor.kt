/*
 * Name, profile and short name of the sponsor nested in GetTournamentDetailRes.
 */
package com.tencent.vesports.bean.live.resp.getTournamentDetail

data class Sponsor(
    val name: String,
    val profile: String,
    val short_name: String
)
