/*
 * Polls a red-dot list from RedDotAPI into the app-wide view model and reports a viewed bean back.
 * query runs the request in the owner's lifecycleScope and, on success, refills the current
 * LiveData value's beans list and posts it. timerQuery then waits the server-given interval on
 * GlobalScope and calls query again. check sends one bean wrapped in a RedDotListResp and only
 * logs the outcome.
 */
package com.tencent.vesports.business.reddot

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.tencent.vesports.appvm.VesAppViewModel
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.logger.logE
import com.tencent.vesports.logger.logV
import com.tencent.vesports.url.ApiClient
import com.tencent.vesports.url.ResultCallback
import com.tencent.vesports.url.serviceApiCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object RedDotRepo {
    /**
     * The service is created on first use, so ApiClient is not touched until a request is made.
     */
    private val api by lazy {
        ApiClient.instance.create(RedDotAPI::class.java)
    }


    fun query(lifecycleOwner: LifecycleOwner) {
        serviceApiCall(
            lifecycleOwner.lifecycleScope,
            object : ResultCallback<RedDotListResp> {
                override fun onSuccess(result: BaseResp<RedDotListResp>) {
                    logV("RedDotRepo", "onSuccess $result")
                    VesAppViewModel.getInstance().redDotLiveData.let {
                        // If redDotLiveData holds no value yet, the result is dropped; otherwise
                        // the same object is changed in place and posted again so observers are
                        // notified.
                        it.value?.let { value ->
                            value.beans?.clear()
                            value.beans?.addAll(result.data.list)
                            it.postValue(value)
                        }
                    }
                    // fresh_interval is in seconds; a missing config gives 60, which timerQuery
                    // receives as 60000 ms.
                    val timeInterval = result.data.config?.fresh_interval ?: 60
                    // Each success schedules the next query, so polling continues only while
                    // requests succeed; onError schedules nothing.
                    timerQuery(lifecycleOwner, timeInterval * 1000L)
                }

                override fun onError(errorMsg: String, errorCode: Int) {
                    logE("RedDotRepo", "onFault $errorMsg")
                }

            },
            RedDotListResp::class.java.simpleName,
            isCallbackOnMainThread = true
        ) {
            return@serviceApiCall api.query()
        }
    }

    fun check(bean: RedDotBean?) {
        // A null bean returns without sending any request.
        bean?: return
        serviceApiCall(
            GlobalScope,
            object : ResultCallback<Void> {
                override fun onSuccess(result: BaseResp<Void>) {
                    logV("RedDotRepo", "onSuccess")
                }

                override fun onError(errorMsg: String, errorCode: Int) {
                    logE("RedDotRepo", "onFault $errorMsg")
                }

            },
            Void::class.java.simpleName,
            isCallbackOnMainThread = true
        ) {
            return@serviceApiCall api.check(RedDotListResp(listOf(bean)))
        }
    }

    private fun timerQuery(lifecycleOwner: LifecycleOwner, interval: Long) {
        // Only the wait runs on GlobalScope; the next query again uses the owner's lifecycleScope.
        GlobalScope.launch(Dispatchers.IO) {
            delay(interval)
            query(lifecycleOwner)
        }
    }
}
