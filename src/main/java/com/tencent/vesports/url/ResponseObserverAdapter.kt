package com.tencent.vesports.url

import com.tencent.vesports.bean.BaseResp
import io.reactivex.observers.DisposableObserver

/**
 * ApiSubscriber for lambdas: success gets a response with code 0, fail the message and code of
 * any other response (but 20400) or of a stream error.
 */
class ResponseObserverAdapter<T>(
    private val success: (BaseResp<T>) -> Unit,
    private val fail: (String, Int) -> Unit
) : DisposableObserver<BaseResp<T>>() {

    private val errorCallback = object : ErrorCallback {
        override fun onError(errorMsg: String, code: Int) = fail(errorMsg, code)
    }

    override fun onNext(resp: BaseResp<T>) {
        if (resp.code == 0) {
            success(resp)
        } else {
            if (resp.code != ApiCallHelper.CODE_SESSION_INVALID) {
                ApiCallHelper.handleError(errorCallback, false, resp.msg, resp.code)
            }
            ApiCallHelper.handleErrorCode(resp)
        }
    }

    override fun onError(e: Throwable) {
        ApiCallHelper.handleException(e, errorCallback, false)
    }

    override fun onComplete() {}
}
