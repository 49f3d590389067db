/*
 * Holds one team's id, name, avatar, slogan, untyped players and is_my_team flag.
 */
package com.tencent.vesports.bean.main.resp.getSubLiveRes

data class CurrentOpponent(
    val avatar_id: String,
    val is_my_team: Boolean,
    val name: String,
    val players: List<Any>,
    val slogan: String,
    val team_id: String
)
