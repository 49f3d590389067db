package com.tencent.vesports.url

import android.util.Log
import io.reactivex.observers.DisposableObserver

/**
 * Subscribes for the side effects of a stream only: values are dropped, an error is logged.
 */
open class SimpleObserver<T : Any> : DisposableObserver<T>() {
    override fun onNext(t: T) {}

    override fun onError(e: Throwable) {
        Log.e("SimpleObserver", "stream failed", e)
    }

    override fun onComplete() {}
}
