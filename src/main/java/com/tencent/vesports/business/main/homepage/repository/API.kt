/*
 * Retrofit interface with one suspending GET to registration/check_team_num_limit. It sends its
 * four arguments as query parameters and returns the parsed body wrapped in BaseResp.
 */
package com.tencent.vesports.business.main.homepage.repository

import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.main.resp.CheckTeamNumLimitRes
import retrofit2.http.GET
import retrofit2.http.Query

interface API {
    @GET("registration/check_team_num_limit")
    suspend fun checkTeamNumLimit(
        @Query("tournament_id") tournamentId: String,
        @Query("game_id") gameId: String,
        @Query("event_id") eventId: String,
        @Query("scope") scope: Int
    ): BaseResp<CheckTeamNumLimitRes>
}
