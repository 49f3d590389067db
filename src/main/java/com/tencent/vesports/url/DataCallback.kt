package com.tencent.vesports.url

/**
 * For responses that are not wrapped in BaseResp: receives the parsed body itself.
 */
interface DataCallback<in T> : ErrorCallback {
    fun onSuccess(data: T)
}
