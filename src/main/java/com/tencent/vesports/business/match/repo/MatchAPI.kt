/*
 * Retrofit service that lists matches and tournaments. Each call is a paged GET that takes a view
 * selector, a page size and a page token as query parameters.
 */
package com.tencent.vesports.business.match.repo

import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.main.resp.getApplyingMatchRes.GetApplyingMatchRes
import com.tencent.vesports.bean.main.resp.getManagerMatch.GetManagerMatchRes
import com.tencent.vesports.bean.main.resp.getTournamentsRes.GetTournamentsRes
import retrofit2.http.GET
import retrofit2.http.Query

// Retrofit 接口
interface MatchAPI {

    @GET("match/matches")
    suspend fun getManagerMatch(
        @Query("view") view: String,
        @Query("page_size") pageSize: Int,
        @Query("page_token") pageToken: String,
    ): BaseResp<GetManagerMatchRes>

    /**
     * This uses the same match/tournaments path as getTournaments, and only the Kotlin return type
     * differs. The view value decides which rows the server returns, and the chosen function
     * decides how the JSON is parsed.
     */
    @GET("match/tournaments")
    suspend  fun getApplyingMatch(
        @Query("view") view: String,
        @Query("page_size") pageSize: Int,
        @Query("page_token") pageToken: String,
    ): BaseResp<GetApplyingMatchRes>

    @GET("match/tournaments")
    suspend fun getTournaments(
        @Query("view") view: String,
        @Query("page_size") pageSize: Int,
        @Query("page_token") pageToken: String,
    ): BaseResp<GetTournamentsRes>
}
