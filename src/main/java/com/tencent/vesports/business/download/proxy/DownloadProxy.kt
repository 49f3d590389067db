/*
 * Retrofit service with one GET that takes the full URL on each call and streams the response body
 * instead of buffering it.
 */
package com.tencent.vesports.business.download.proxy

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadProxy {

    @GET
    @Streaming
    fun downloadFileWithDynamicUrlSync(@Url fileUrl: String): Observable<ResponseBody>
}
