package com.tencent.vesports.business.download.proxy

import b.a.n
import okhttp3.ad
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadProxy {

    @GET
    @Streaming
    fun downloadFileWithDynamicUrlSync(@Url fileUrl: String): n<ad>
}
