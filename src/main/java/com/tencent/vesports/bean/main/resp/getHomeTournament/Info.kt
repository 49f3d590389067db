/*
 * Pairs one TournamentInfo with its integer display_type code.
 */
package com.tencent.vesports.bean.main.resp.getHomeTournament

data class Info(
    val display_type: Int,
    val tournament_info: TournamentInfo
)
