package com.tencent.vesports.url

/**
 * Receives a request's failure: the server's msg and code, or the message and code ApiCallHelper
 * gives a thrown exception.
 */
interface ErrorCallback {
    fun onError(errorMsg: String, code: Int) {}
}
