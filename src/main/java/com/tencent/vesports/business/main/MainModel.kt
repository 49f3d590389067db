/*
 * Network access for the main screen, built on AccountPresenter. queryAuth builds an Rx stream
 * from the UserProxy service that runs the request on the IO scheduler and delivers the result to
 * the caller's observer on the Android main thread. checkAppStopService instead launches a
 * coroutine on the IO dispatcher and times the request. It routes success, error codes and
 * exceptions to the callback through ApiCallHelper, reports each outcome under one tag, and hides
 * the loading view at the end.
 */
package com.tencent.vesports.business.main

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import com.tencent.vesports.base.mvp.AccountPresenter
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.account.resp.AuthRsp
import com.tencent.vesports.bean.account.resp.CheckStopServiceRsp
import com.tencent.vesports.business.account.proxy.UserProxy
import com.tencent.vesports.logger.logE
import com.tencent.vesports.stat.TimeStatTracker
import com.tencent.vesports.url.ApiCallHelper
import com.tencent.vesports.url.ApiClient
import com.tencent.vesports.url.LoadingView
import com.tencent.vesports.url.ResultCallback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainModel : AccountPresenter() {

    private val retryDelay: Int = 1
    private val maxRetries: Int = 5

    /**
     * 通用认证接口
     */
    fun queryAuth(subscriber: DisposableObserver<BaseResp<AuthRsp>>) {
        ApiClient.instance.create(UserProxy::class.java).queryAuth()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    /**
     * 停服接口
     */
    fun checkAppStopService(loadingView: LoadingView, callback: ResultCallback<CheckStopServiceRsp>) {
        // The response class's simple name is the key for both the timing stat and the result
        // reports, so all of them group under one label.
        val tag = CheckStopServiceRsp::class.java.simpleName
        GlobalScope.launch(Dispatchers.IO) {
            try {
                loadingView?.showLoading("请稍候…")
                TimeStatTracker.startWithSubKey("net_request_time", tag)
                val ret = ApiClient.instance.create(UserProxy::class.java).checkStopService()
                TimeStatTracker.stopAndReport("net_request_time", tag)

                // Code 0 means success. Any other code is a server-side failure, even though the
                // call itself did not throw.
                if (ret.code == 0) {
                    ApiCallHelper.handleSuccess(callback, true, ret)
                    ApiCallHelper.reportResult(tag, "success")
                } else {
                    // For the session-invalid code the callback gets no error, but the code is
                    // still logged, passed to handleErrorCode and reported below.
                    if (ret.code != ApiCallHelper.CODE_SESSION_INVALID) {
                        ApiCallHelper.handleError(callback, true, ret.msg, ret.code)
                    }
                    logE(this, "handleErrorCode: code = ${ret.code}, msg = ${ret.msg}")
                    ApiCallHelper.handleErrorCode(ret)
                    ApiCallHelper.reportResult(tag, "fail", "code=[${ret.code}],msg=[${ret.msg}]")
                }

            } catch (e: Throwable) {
                // Reached when the request throws. In that case the timing stop above is skipped,
                // so no request time is reported.
                ApiCallHelper.handleException(e, callback, true)
                ApiCallHelper.reportResult(tag, "fail", "tag=[${e.javaClass.simpleName}],msg=[${e.message}]")
            } finally {
                // Runs on every path, including exceptions, so the loading indicator is not left
                // showing.
                loadingView?.hideLoading()
            }
        }
    }
}
