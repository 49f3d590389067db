/*
 * Retrofit interface for home-page data. It fetches a paged tournament list selected by module
 * type, page size and page token, and a banner configuration from an address given at call time.
 */
package com.tencent.vesports.business.main.homepage.repository

import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.main.resp.getHomeTournament.GetHomeTournamentsRes
import com.tencent.vesports.business.main.homepage.bean.BannerConfigRes
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface AppHomeAPI {
    @GET("apphome/get_tournament_list")
    suspend fun getHomeTournaments(
        @Query("module_type") moduleType: Int,
        @Query("page_size") pageSize: Int,
        @Query("page_token") pageToken: String
    ): BaseResp<GetHomeTournamentsRes>

    @GET
    suspend fun getBannerConfig(@Url url: String): List<BannerConfigRes>
}
