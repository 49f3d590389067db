/*
 * Declares a Retrofit service whose suspend functions each make one HTTP call and return the
 * server reply wrapped in BaseResp. The POST calls take a Gson JsonObject built by the caller as
 * the request body, so the caller chooses the body field names, not this interface.
 */
package com.tencent.vesports.business.main.proxy

import com.google.gson.JsonObject
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.bindGame.GameRoleList
import com.tencent.vesports.bean.main.resp.CheckTeamNumLimitRes
import com.tencent.vesports.bean.main.resp.getMatchList.GetMatchListRes
import com.tencent.vesports.bean.main.resp.getSubLiveRes.SubLiveRes
import com.tencent.vesports.bean.main.resp.getVersionInfo.GetVersionInfoRes
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MainProxy {
    @GET("game/role/list")
    suspend fun getRoleList(): BaseResp<GameRoleList>

    @POST("user/version/check_app_version")
    suspend fun getVersionInfo(
        @Body body: JsonObject,
    ): BaseResp<GetVersionInfoRes>


    @POST("registration/check_team_num_limit")
    suspend fun checkTeamNumLimit(
        @Body body: JsonObject,
    ): BaseResp<CheckTeamNumLimitRes>

    @GET("match/team_events")
    suspend fun getMatchList(@Query("page_size") pageSize: Int, @Query("page_token") pageToken: String): BaseResp<GetMatchListRes>

    @POST("message/query_subscription")
    suspend fun getSubscriptionList( @Body body: JsonObject): BaseResp<SubLiveRes>

    @POST("message/subscription")
    suspend fun subscriptionLive(@Body body: JsonObject): BaseResp<Void>

}
