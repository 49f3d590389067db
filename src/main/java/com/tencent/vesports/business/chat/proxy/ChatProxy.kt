/*
 * Retrofit interface for the chat backend. Each call returns an RxJava Observable wrapping a
 * BaseResp. Sending a message and updating a room post raw JSON bodies, pulling messages posts a
 * sequence, and room and member lookups use query parameters.
 */
package com.tencent.vesports.business.chat.proxy

import io.reactivex.Observable
import com.google.gson.JsonObject
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.business.chat.bean.resp.UpdateRoomResp
import com.tencent.vesports.business.chat.bean.resp.member_list.MemberListRes
import com.tencent.vesports.business.chat.bean.resp.pullMsg.PullMsgResp
import com.tencent.vesports.business.chat.bean.resp.room.RoomRes
import com.tencent.vesports.business.chat.bean.resp.send_msg.SendMsgRes
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ChatProxy {
    
    @POST("chat/send_msg")
    fun sendMessage(@Body body: JsonObject): Observable<BaseResp<SendMsgRes>>
    
    @POST("chat/pull_msg")
    fun queryChatList(@Body seq: PullMsgReq): Observable<BaseResp<PullMsgResp>>
    
    @GET("chat/get")
    fun queryRoomInfo(@Query("gid") gid: String): Observable<BaseResp<RoomRes>>
    
    /**
     * Members come back one page at a time; the page token and size are sent as page_token and
     * page_size.
     */
    @GET("chat/member/list")
    fun queryMemberList(
        @Query("gid") gid: String,
        @Query("page_token") pageToken: Int,
        @Query("page_size") pageSize: Int
    ): Observable<BaseResp<MemberListRes>>
    
    @POST("chat/update")
    fun updateRoom(@Body body: JsonObject): Observable<BaseResp<UpdateRoomResp>>
    
    /**
     * Body of a message pull, which holds only the sequence number.
     */
    data class PullMsgReq(val seq: Long)
}
