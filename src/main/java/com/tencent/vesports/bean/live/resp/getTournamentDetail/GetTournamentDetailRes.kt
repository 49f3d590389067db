/*
 * Immutable record of tournament details: identifiers, texts, flags, platforms, and nested Plan
 * and Sponsor values, which the generated equals and copy include.
 */
package com.tencent.vesports.bean.live.resp.getTournamentDetail

data class GetTournamentDetailRes(
    val auth_cid: String,
    val auth_id: String,
    val begin_time: String,
    val end_time: String,
    val introduction: String,
    val is_public: Boolean,
    val is_series: Boolean,
    val live_platforms: List<String>,
    val location: String,
    val logo_url: String,
    val name: String,
    val plan: Plan,
    val short_name: String,
    val sponsor: Sponsor,
    val status: Int,
    val tournament_id: String
)
