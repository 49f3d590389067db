/*
 * Immutable record of one team's entry in an event, with begin and end times both as strings and
 * as Long timestamps, plus status and stage.
 */
package com.tencent.vesports.bean.main.resp.getMatchList

/**
 * Every property is non-null and has no default, so each one must be supplied.
 */
data class TeamEvent(
    val begin_time: String,
    val begin_timestamp: Long,
    val current_opponent: String,
    val current_stage_name: String,
    val end_time: String,
    val end_timestamp: Long,
    val event_id: String,
    val final_result_rank: String,
    val game_id: String,
    val game_role_name: String,
    val is_series: Boolean,
    val logo_url: String,
    val status: Int,
    val team: String,
    val title: String,
    val tournament_id: String,
    val kick_off_time: String
)
