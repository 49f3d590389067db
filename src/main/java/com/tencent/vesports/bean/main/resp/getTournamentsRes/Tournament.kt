/*
 * Immutable tournament record with string times, nested Game entries and string platform names.
 * Its generated equals compares every field, including the games list.
 */
package com.tencent.vesports.bean.main.resp.getTournamentsRes

data class Tournament(
    val auth_cid: String,
    val auth_id: String,
    val begin_time: String,
    val end_time: String,
    val games: List<Game>,
    val is_series: Boolean,
    val live_platforms: List<String>,
    val location: String,
    val logo_url: String,
    val name: String,
    val tournament_id: String,
    val status: Int
)
