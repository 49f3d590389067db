/*
 * Declares the live-room, chat and tournament HTTP endpoints as a Retrofit interface of suspend
 * functions. Each function returns a BaseResp wrapping a payload that may be null. Paths are
 * relative to the base URL of whichever Retrofit instance creates the proxy. Query values go into
 * the URL, and JsonObject bodies are serialized by that instance's converter.
 */
package com.tencent.vesports.business.live.proxy

import com.google.gson.JsonObject
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.live.BaseBean
import com.tencent.vesports.bean.live.resp.LiveRecentChatResp
import com.tencent.vesports.bean.live.resp.getLiveDetail.LivePlayInfo
import com.tencent.vesports.bean.live.resp.getPlayAddr.GetPlayAddrRes
import com.tencent.vesports.bean.live.resp.getTournamentDetail.GetTournamentDetailRes
import com.tencent.vesports.bean.live.resp.sendChatMsg.SendChatMsgRes
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LiveProxy {
    @GET("live/get_play_info")
    suspend fun getLiveDetail(@Query("vid") vid: String): BaseResp<LivePlayInfo?>

    @GET("live/get_play_addr")
    suspend fun getPlayAddr(@Query("vid") vid: String): BaseResp<GetPlayAddrRes?>

    @POST("live/get_recent_msg")
    suspend fun getRecentMsg(@Body body: JsonObject?): BaseResp<LiveRecentChatResp?>

    /**
     * tournamentId replaces the path segment, and view is appended as a query parameter.
     */
    @GET("match/tournaments/{tournamentId}")
    suspend fun getTournamentDetail(
        @Path("tournamentId") tournamentId: String,
        @Query("view") view: String
    ): BaseResp<GetTournamentDetailRes?>

    /**
     * This is a GET, so the message text travels URL-encoded in the query string rather than in a
     * body.
     */
    @GET("live/send_chat_msg")
    suspend fun sendChatMsg(
        @Query("vid") vid: String,
        @Query("msg_type") msgType: Int,
        @Query("msg_content") msgContent: String
    ): BaseResp<SendChatMsgRes?>

    @POST("live/verify_secret_key")
    suspend fun verifySecretKey(@Body body: JsonObject?): BaseResp<BaseBean?>
}
