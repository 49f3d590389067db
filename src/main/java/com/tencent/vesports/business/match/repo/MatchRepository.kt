/*
 * Wraps MatchAPI so that callers pass only a page token. Each fetch fixes its own view selector
 * and the shared page size. The Retrofit service is created on first use and reused after that.
 */
package com.tencent.vesports.business.match.repo

import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.main.resp.getApplyingMatchRes.GetApplyingMatchRes
import com.tencent.vesports.bean.main.resp.getManagerMatch.GetManagerMatchRes
import com.tencent.vesports.bean.main.resp.getTournamentsRes.GetTournamentsRes
import com.tencent.vesports.url.ApiClient
import javax.inject.Inject

class MatchRepository @Inject constructor() {

    /**
     * All three fetches share this value, so every request asks for five items per page.
     */
    private val pageSize = 5

    // Lazy 初始化 API
    private val apiLazy: Lazy<MatchAPI> = lazy {
        // This runs once, on the first read of api, and later reads return the same instance.
        ApiClient.instance.create(MatchAPI::class.java)
    }
    private val api: MatchAPI
        get() = apiLazy.value

    /**
     * 获取申请中的赛事（applying）
     */
    suspend fun fetchApplyingMatches(pageToken: String): BaseResp<GetApplyingMatchRes> {
        return api.getApplyingMatch("OWN_APPLYING", pageSize, pageToken)
    }

    /**
     * 获取审核通过的赛事
     */
    suspend fun fetchPassedTournaments(pageToken: String): BaseResp<GetTournamentsRes> {
        return api.getTournaments("OWN_PASSED", pageSize, pageToken)
    }

    /**
     * 获取裁判管理的赛事
     */
    suspend  fun fetchManagerMatches(pageToken: String): BaseResp<GetManagerMatchRes> {
        return api.getManagerMatch("ML_REFEREE", pageSize, pageToken)
    }
}
