/*
 * Holds a list of tournaments with a next_page_token string; both are non-null.
 */
package com.tencent.vesports.bean.main.resp.getTournamentsRes

data class GetTournamentsRes(
    val next_page_token: String,
    val tournaments: List<Tournament>
)
