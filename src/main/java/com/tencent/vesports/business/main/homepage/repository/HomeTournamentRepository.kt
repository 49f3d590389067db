/*
 * Wraps AppHomeAPI for home-page tournament lists and banner configuration, creating the Retrofit
 * service lazily on first use. The four page fetchers differ only in the module_type they send, 0
 * to 3. Each one requests five items and passes the caller's page token through unchanged.
 */
package com.tencent.vesports.business.main.homepage.repository

import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.main.resp.getHomeTournament.GetHomeTournamentsRes
import com.tencent.vesports.business.main.homepage.bean.BannerConfigRes
import com.tencent.vesports.url.ApiClient
import com.tencent.vesports.url.UrlConfig
import javax.inject.Inject

class HomeTournamentRepository @Inject constructor() {
    private val api: AppHomeAPI by lazy {
        ApiClient.instance.create<AppHomeAPI>(AppHomeAPI::class.java)
    }

    suspend fun fetchTournamentPage0(pageToken: String): BaseResp<GetHomeTournamentsRes> {
       return api.getHomeTournaments(0, 5, pageToken)
    }

    suspend fun fetchTournamentPage2(pageToken: String): BaseResp<GetHomeTournamentsRes> {
       return api.getHomeTournaments(2, 5, pageToken)
    }

    suspend fun fetchTournamentPage1(pageToken: String): BaseResp<GetHomeTournamentsRes> {
       return api.getHomeTournaments(1, 5, pageToken)
    }

    suspend fun fetchTournamentPage3(pageToken: String): BaseResp<GetHomeTournamentsRes> {
       return api.getHomeTournaments(3, 5, pageToken)
    }

    suspend fun fetchBannerConfig(): List<BannerConfigRes> = api.getBannerConfig(UrlConfig.cdnBaseUrl + "product/app/statics/operation/3046.json")

    companion object
}
