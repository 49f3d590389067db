/*
 * Retrofit suspend endpoints that fetch red dots and post them back.
 */
package com.tencent.vesports.business.reddot

import com.tencent.vesports.bean.BaseResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface RedDotAPI {

    // 查询
    @GET("reddot/query")
    suspend fun query(): BaseResp<RedDotListResp>

    /**
     * Sends the same list type that query returns, as the request body.
     */
    @POST("reddot/check")
    suspend fun check(@Body redDotListResp: RedDotListResp): BaseResp<Void>

}
