/*
 * Immutable team record; players is an untyped List<Any>.
 */
package com.tencent.vesports.bean.main.resp.getSubLiveRes

data class Team(
    val avatar_id: String,
    val is_my_team: Boolean,
    val name: String,
    val players: List<Any>,
    val slogan: String,
    val team_id: String
)
