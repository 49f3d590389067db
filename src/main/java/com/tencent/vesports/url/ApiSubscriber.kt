package com.tencent.vesports.url

import com.tencent.vesports.bean.BaseResp
import io.reactivex.observers.DisposableObserver

/**
 * Subscribes to an Observable of BaseResp and hands each response to callback on the thread it
 * arrives on: code 0 to onSuccess, any other code but 20400 to onError, a stream error to onError.
 */
class ApiSubscriber<T>(private val callback: ResultCallback<T>?) : DisposableObserver<BaseResp<T>>() {

    override fun onNext(resp: BaseResp<T>) {
        if (resp.code == 0) {
            ApiCallHelper.handleSuccess(callback, false, resp)
        } else {
            if (resp.code != ApiCallHelper.CODE_SESSION_INVALID) {
                ApiCallHelper.handleError(callback, false, resp.msg, resp.code)
            }
            ApiCallHelper.handleErrorCode(resp)
        }
    }

    override fun onError(e: Throwable) {
        ApiCallHelper.handleException(e, callback, false)
    }

    override fun onComplete() {}
}
