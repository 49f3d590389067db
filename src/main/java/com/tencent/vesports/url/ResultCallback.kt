package com.tencent.vesports.url

import com.tencent.vesports.bean.BaseResp

/**
 * Receives the whole BaseResp of a request that answered with code 0; failures arrive through
 * ErrorCallback.onError.
 */
interface ResultCallback<in T> : ErrorCallback {
    fun onSuccess(result: BaseResp<T>)
}
