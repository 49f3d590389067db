package com.tencent.vesports.url

import retrofit2.Retrofit

/**
 * Makes the Retrofit services (the *Proxy and *API interfaces) for one server.
 */
class ApiClient(baseUrl: String) {

    val retrofit: Retrofit = RetrofitFactory.create(baseUrl)

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    companion object {
        /** The app's server, UrlConfig.apiBaseUrl. */
        val instance: ApiClient by lazy { ApiClient(UrlConfig.apiBaseUrl) }

        /**
         * uid and session_key of the signed-in user (LoginResp), sent with every request; the
         * account code sets them when it signs in or restores the user. Empty before that.
         */
        @Volatile
        var uid = ""

        @Volatile
        var sessionKey = ""
    }
}
