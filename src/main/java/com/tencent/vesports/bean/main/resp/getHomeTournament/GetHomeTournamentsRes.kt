/*
 * Pairs a list of Info entries with the next_page_token string.
 */
package com.tencent.vesports.bean.main.resp.getHomeTournament

data class GetHomeTournamentsRes(
    val info_list: List<Info>,
    val next_page_token: String
)
