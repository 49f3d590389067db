/*
 * Retrofit service that sends a GET to a caller-given URL and returns the raw body.
 */
package com.tencent.vesports.business.report.proxy

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface ReportProxy {
    @GET
    suspend fun report(@Url url: String): ResponseBody
}
