/*
 * Creates the API service lazily from ApiClient and exposes the team-limit check. Each call sends
 * the caller's tournament and game ids, an empty event_id and scope 2.
 */
package com.tencent.vesports.business.main.homepage.repository

import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.main.resp.CheckTeamNumLimitRes
import com.tencent.vesports.url.ApiClient

class TeamLimitRepository {
    private val api: API by lazy {
        ApiClient.instance.create<API>(API::class.java)
    }

    suspend fun checkTeamNumLimit(tournamentId: String, gameId: String): BaseResp<CheckTeamNumLimitRes> {
        return api.checkTeamNumLimit(tournamentId, gameId, "", 2)
    }
}
