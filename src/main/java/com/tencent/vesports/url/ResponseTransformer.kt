package com.tencent.vesports.url

import androidx.lifecycle.LifecycleOwner
import com.tencent.vesports.bean.BaseResp
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object ResponseTransformer {
    /**
     * Runs the request on the IO scheduler and delivers on the main thread; with an owner, the
     * subscription ends with the owner's lifecycle.
     */
    fun <T> transform(observable: Observable<T>, owner: LifecycleOwner? = null): Observable<T> {
        val scheduled = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        return if (owner == null) scheduled else scheduled.bindToLifecycle(owner)
    }
}

/**
 * Passes responses with code 0 on; any other code ends the stream with an ApiException carrying
 * the server's code and msg.
 */
fun <T> Observable<BaseResp<T>>.handleResponse(): Observable<BaseResp<T>> = flatMap { resp ->
    if (resp.code == 0) Observable.just(resp) else Observable.error(ApiException(resp.code, resp.msg))
}

/**
 * A response whose code is not 0, turned into an error of the stream.
 */
class ApiException(val code: Int, msg: String) : RuntimeException(msg)
