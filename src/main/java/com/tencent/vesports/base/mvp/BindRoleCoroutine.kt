/*
 * Binds a game role together with its partition and platform details through GameBindProxy.bind
 * inside a coroutine. The result goes to a ResultCallback, on the main thread when
 * isCallbackOnMainThread is set. Callers use execute, which wraps request, rethrows cancellation,
 * routes any other throwable to the error callback, and hides the loading view on exit. request
 * shows the loading view and times the call under the "net_request_time" key with tag as sub-key.
 * It posts a nested role_info body and branches on the response code. Code 0 means success, and
 * any other code goes to the error callback, the log and handleErrorCode.
 */
package com.tencent.vesports.base.mvp

import com.google.gson.JsonObject
import com.tencent.vesports.business.identityAuthen.gamebinding.proxy.GameBindProxy
import com.tencent.vesports.stat.TimeStatTracker
import com.tencent.vesports.logger.logE
import com.tencent.vesports.url.ApiCallHelper
import com.tencent.vesports.url.ApiClient
import com.tencent.vesports.url.LoadingView
import com.tencent.vesports.url.ResultCallback
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * 协程版绑定游戏角色信息
 */
class BindRoleCoroutine(
    private val scope: CoroutineScope,
    private val loadingView: LoadingView?,
    private val tag: String,
    private val callback: ResultCallback<*>,
    private val isCallbackOnMainThread: Boolean,
    private val openid: String,
    private val roleId: String,
    private val partition: Int,
    private val accType: Int?,
    private val platId: Int,
    private val gameId: String,
    private val partitionName: String,
    private val roleName: String
) {
    /**
     * Any throwable from request other than cancellation, including one raised while the result
     * is being delivered, goes to the error callback and is tracked as "fail". The loading view is
     * dismissed on every exit path.
     */
    suspend fun execute() {
        try {
            request()
        } catch (cancellation: CancellationException) {
            // This is rethrown rather than reported, so a cancelled scope neither triggers the
            // error callback nor records a "fail" result.
            throw cancellation
        } catch (throwable: Throwable) {
            ApiCallHelper.handleException(throwable, callback, isCallbackOnMainThread)
            ApiCallHelper.reportResult(tag, "fail", "tag=[${throwable.javaClass.simpleName}],msg=[${throwable.message}]")
        } finally {
            loadingView?.hideLoading()
        }

    }

    private suspend fun request() {
        loadingView?.showLoading("请稍候…")

        // Time Track
        TimeStatTracker.startWithSubKey("net_request_time", tag)
        // For example, partition 3, accType null and platId 1 give role_base
        // {"openid":openid,"role_id":roleId,"partition":3,"acc_type":null,"plat_id":1}, nested
        // under role_info with game, partition_name and role_name.
        val roleInfoJsonObject = JsonObject().apply {
            val roleBaseJsonObject = JsonObject().apply {
                addProperty("openid", openid)
                addProperty("role_id", roleId)
                addProperty("partition", partition)
                // accType is nullable. Gson's addProperty stores a null Number as JsonNull, so the
                // acc_type key is still present in the object.
                addProperty("acc_type", accType)
                addProperty("plat_id", platId)
            }
            val roleInfo = JsonObject().apply {
                addProperty("game", gameId)
                addProperty("partition_name",partitionName)
                addProperty("role_name", roleName)
                add("role_base", roleBaseJsonObject)
            }
            add("role_info", roleInfo)
        }
        val json = ApiClient.instance.create(GameBindProxy::class.java).bind(roleInfoJsonObject)
        // The timer stops only when bind returns. A thrown error skips this line and goes to
        // execute's catch block.
        TimeStatTracker.stopAndReport("net_request_time", tag)
        // On success the method returns early, so the "fail" branch below never runs for code 0.
        if (0 == json.code) {
            ApiCallHelper.handleSuccess(callback, isCallbackOnMainThread, json)
            ApiCallHelper.reportResult(tag, "success")
            return
        }
        // 错误码 20400 不回调错误
        if (json.code != ApiCallHelper.CODE_SESSION_INVALID) {
            // This is skipped only for ApiCallHelper.CODE_SESSION_INVALID. The logging,
            // handleErrorCode and the "fail" report below still run for every non-zero code.
            ApiCallHelper.handleError(callback, isCallbackOnMainThread, json.msg, json.code)
        }
        logE(scope, "handleErrorCode: code = ${json.code}, msg = ${json.msg}")
        ApiCallHelper.handleErrorCode(json)
        ApiCallHelper.reportResult(tag,"fail", "code=[${json.code}],msg=[${json.msg}]")
    }
}
