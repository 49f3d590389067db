/*
 * Immutable tournament record. Its begin and end times, sponsor and platform entries are typed
 * Any, so callers must check or cast them before use.
 */
package com.tencent.vesports.bean.main.resp.getSubLiveRes

/**
 * This is separate from the getTournamentsRes Tournament, which types these fields more strictly.
 */
data class Tournament(
    val begin_time: Any,
    val end_time: Any,
    val introduction: String,
    val is_public: Boolean,
    val is_series: Boolean,
    val live_platforms: List<Any>,
    val location: String,
    val logo_url: String,
    val name: String,
    val short_name: String,
    val sponsor: Any,
    val status: Int,
    val tournament_id: String
)
