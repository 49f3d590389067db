/*
 * Presenter base class that owns one Rx CompositeDisposable and disposes it on destroy.
 */
package com.tencent.vesports.base.mvp

abstract class BasePresenter<V : mvp.ljb.kt.contract.IViewContract, M : mvp.ljb.kt.contract.IModelContract> : mvp.ljb.kt.presenter.BaseMvpPresenter<V, M>() {

    private val compositeDisposable by lazy { io.reactivex.disposables.CompositeDisposable() }

    /**
     * Final, so subclasses can't skip disposal.
     */
    final override fun onDestroy() {
        compositeDisposable.dispose()
    }

}
