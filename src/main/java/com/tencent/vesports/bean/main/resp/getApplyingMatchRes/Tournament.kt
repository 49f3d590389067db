/*
 * Tournament entry with times kept as strings, a series flag, a sponsor and nested games with
 * plans.
 */
package com.tencent.vesports.bean.main.resp.getApplyingMatchRes

data class Tournament(
    val auth_cid: String,
    val begin_time: String,
    val end_time: String,
    val games: List<Game>,
    val is_series: Boolean,
    val logo_url: String,
    val name: String,
    val sponsor: Sponsor,
    val tournament_id: String
)
