package com.tencent.vesports.base.mvp

abstract class BasePresenter<V : mvp.ljb.kt.a.c_2, M : mvp.ljb.kt.a.a_2> : mvp.ljb.kt.c.a_2<V, M>() {

    private val compositeDisposable by lazy { io.reactivex.disposables.CompositeDisposable() }

    /**
     * Final, so subclasses cannot skip the dispose; the lazy holder may be created here just to be
     * disposed.
     */
    final override fun a() {
        compositeDisposable.dispose()
    }

}
