/*
 * Declares the user profile, real-name, face-verification and picture-signature endpoints for
 * Retrofit. Most methods take a JsonObject body and return a BaseResp envelope. putObject is the
 * exception: it sends a raw RequestBody to an absolute URL and returns the bare Retrofit Response,
 * so callers read the HTTP status instead of a BaseResp code. The GET calls send no body;
 * verifyResult carries its only input as a query parameter.
 */
package com.tencent.vesports.business.account.proxy

import io.reactivex.Observable
import com.google.gson.JsonObject
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.account.resp.AuthRsp
import com.tencent.vesports.bean.account.resp.CheckStopServiceRsp
import com.tencent.vesports.bean.account.resp.FaceIdentityRsp
import com.tencent.vesports.bean.account.resp.PicInfoRes
import com.tencent.vesports.bean.account.resp.RealNameRsp
import com.tencent.vesports.bean.account.resp.UserRsp
import com.tencent.vesports.bean.account.resp.VerifyInfoRsp
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Mixes suspend calls with calls returning Observable<...>, which do not suspend. Each caller has to use
 * the style of the method it calls.
 */
interface UserProxy {
    @POST("user/query_user_info")
    suspend fun queryUserInfo(): BaseResp<UserRsp>

    @POST("user/update_user_info")
    fun updateUserInfo(@Body body: JsonObject): Observable<BaseResp<Void>>

    @POST("user/auth_user_info_with_IDNumber")
    fun submitAuth(@Body body: JsonObject): Observable<BaseResp<RealNameRsp>>

    @POST("user/query_user_auth_info")
    fun queryAuth(): Observable<BaseResp<AuthRsp>>

    @POST("user/stop_service/check_stop_service")
    suspend fun checkStopService(): BaseResp<CheckStopServiceRsp>

    @POST("user/get_pic_signature")
    fun get_pic_signature(@Body body: JsonObject): Observable<BaseResp<PicInfoRes>>

    @PUT()
    fun putObject(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Observable<Response<Void>>

    @GET("user/face/get_verify_info")
    fun queryVerifyInfo(): Observable<BaseResp<VerifyInfoRsp>>

    @POST("user/face/put_identity_info")
    fun queryFaceIdInfo(@Body body: JsonObject): Observable<BaseResp<FaceIdentityRsp>>

    @POST("registration/check_token")
    suspend fun submitIdAuth(@Body body: JsonObject): BaseResp<RealNameRsp>

    /**
     * Sends sign as the query parameter sign on a GET rather than in a JSON body.
     */
    @GET("user/face/verify_result")
    fun verifyResult(@Query("sign") sign: String):Observable<BaseResp<Void>>
}
