/*
 * Pairs a list of team events with a next-page token string.
 */
package com.tencent.vesports.bean.main.resp.getMatchList

data class GetMatchListRes(
    val next_page_token: String,
    val team_events: List<TeamEvent>
)
