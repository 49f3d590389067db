/*
 * Retrofit interface with the suspend HTTP calls for game-role binding: list bound roles, query
 * one role, fetch a server list from a full URL, bind a role, and the brawlstars query. Each call
 * must run inside a coroutine.
 */
package com.tencent.vesports.business.identityAuthen.gamebinding.proxy

import com.google.gson.JsonObject
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.account.resp.BindOAuth2Rsp
import com.tencent.vesports.bean.bindGame.BsRole
import com.tencent.vesports.bean.bindGame.GameRoleList
import com.tencent.vesports.bean.bindGame.Role
import com.tencent.vesports.bean.bindGame.ServerList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface GameBindProxy {


    @GET("game/role/list")
    suspend fun getRoleList(): BaseResp<GameRoleList>


    @GET("game/role/query")
    suspend fun getRoleList(@Query("game") game: String,
                            @Query("plat_id") platId: Int?,
                            @Query("acc_type") accType: Int?,
                            @Query("partition") partition: Int,
                            @Query("area") area: Int?): BaseResp<Role>


    @GET
    suspend fun getServerList(@Url url: String): ServerList


    @POST("game/role/bind")
    suspend fun bind(@Body body: JsonObject): BaseResp<BindOAuth2Rsp>

    @POST("game/role/brawlstars_query")
    suspend fun bsQuery(@Body body: JsonObject): BaseResp<BsRole>

}
