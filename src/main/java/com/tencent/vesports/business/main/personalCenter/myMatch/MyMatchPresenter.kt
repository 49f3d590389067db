/*
 * Loads one page of the user's match list on the IO dispatcher of the view's lifecycle scope and
 * hands the result to MyMatchActivity through a local ResultCallback. The success path passes the
 * response data to setData, and the error path passes null. Both pass a flag telling whether this
 * was a first-page request. The request is timed with TimeStatTracker, and each outcome (success,
 * non-zero code, or non-cancellation exception) is reported through ApiCallHelper.reportResult
 * under the response class's simple name.
 */
package com.tencent.vesports.business.main.personalCenter.myMatch

import androidx.lifecycle.lifecycleScope
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.main.resp.getMatchList.GetMatchListRes
import com.tencent.vesports.logger.logE
import com.tencent.vesports.logger.logI
import com.tencent.vesports.stat.TimeStatTracker
import com.tencent.vesports.url.ApiCallHelper
import com.tencent.vesports.url.LoadingView
import com.tencent.vesports.url.ResultCallback
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 我的赛事
 */
class MyMatchPresenter : mvp.ljb.kt.presenter.BaseMvpPresenter<MyMatchActivity, MyMatchRepository>() {
    override fun getModelClass(): Class<MyMatchRepository> = MyMatchRepository::class.java

    /**
     * An empty pageToken means a request from the first page. Its emptiness is forwarded as
     * setData's second argument so the view can tell a refresh from a load-more.
     */
    fun loadMatchList(pageToken: String) {
        val callback = object : ResultCallback<GetMatchListRes> {
            override fun onSuccess(result: BaseResp<GetMatchListRes>) {
                try {
                    logI(this, "getSubscriptionList succ ........ ${result.data.next_page_token}")
                    // Any exception thrown while the view applies the data is caught and printed
                    // here, so it does not propagate out of the callback.
                    getView().setData(result.data,pageToken.isEmpty(), true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onError(errorMsg: String, code: Int) {
                logI(this, "getSubscriptionList errorMsg = $errorMsg code = $code")
                getView().setData(null,pageToken.isEmpty(), false)
            }

        }
        val loadingView: LoadingView? = null
        getView().lifecycleScope.launch(Dispatchers.IO) {
            val tag = GetMatchListRes::class.java.simpleName
            try {
                loadingView?.showLoading("请稍候…")
                // Start and stop share the key "net_request_time" and the same tag. If
                // fetchMatchList throws, stopAndReport is skipped for that request.
                TimeStatTracker.startWithSubKey("net_request_time", tag)
                getModel()
                val resp = MyMatchRepository.fetchMatchList(pageToken)
                TimeStatTracker.stopAndReport("net_request_time", tag)
                // Only code 0 counts as success, and every other code takes the error branch.
                if (resp.code == 0) {
                    ApiCallHelper.handleSuccess(callback, true, resp)
                    ApiCallHelper.reportResult(tag, "success")
                } else {
                    // code 20400 is not passed to the callback but still reported as a failure
                    if (resp.code != ApiCallHelper.CODE_SESSION_INVALID) {
                        ApiCallHelper.handleError(callback, true, resp.msg, resp.code)
                    }
                    logE(this, "handleErrorCode: code = ${resp.code}, msg = ${resp.msg}")
                    // handleErrorCode runs for every non-zero code, including the one withheld
                    // from the callback above.
                    ApiCallHelper.handleErrorCode(resp)
                    ApiCallHelper.reportResult(tag, "fail", "code=[${resp.code}],msg=[${resp.msg}]")
                }
            } catch (e: Throwable) {
                // Cancellation of lifecycleScope is rethrown; any other Throwable is reported
                // as a failure with the exception's class name.
                if (e is CancellationException) throw e
                ApiCallHelper.handleException(e, callback, true)
                val errorTag = e.javaClass.simpleName
                ApiCallHelper.reportResult(tag, "fail", "tag=[$errorTag],msg=[${e.message}]")
            } finally {
                loadingView?.hideLoading()
            }
        }
    }
}
