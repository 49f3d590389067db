package com.tencent.vesports.url

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.business.account.event.AccountBannedEvent
import com.tencent.vesports.business.account.event.AccountSingleton
import com.tencent.vesports.business.account.event.LiveEventBase
import retrofit2.HttpException
import java.io.IOException

/**
 * Hands a request's outcome to its callback (on the main thread when needUIOp is set), acts on
 * error codes that concern the whole app, and records each request's result.
 */
object ApiCallHelper {
    private const val TAG = "ApiCallHelper"

    /** The session is no longer valid: callers skip their error callback and the app signs out. */
    const val CODE_SESSION_INVALID = 20400

    /** The account is banned: the screens that watch for it show the server's message (BannedAlertDialog). */
    const val CODE_ACCOUNT_BANNED = 20403

    /** No answer from the server: no connection, timeout, refused. */
    const val CODE_NETWORK_ERROR = -1

    /** Anything else thrown while making or reading the request. */
    const val CODE_UNKNOWN_ERROR = -2

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @Suppress("UNCHECKED_CAST")
    fun handleSuccess(resultCallback: ResultCallback<*>?, needUIOp: Boolean, resp: BaseResp<*>) {
        val callback = resultCallback as ResultCallback<Any?>? ?: return
        deliver(needUIOp) { callback.onSuccess(resp) }
    }

    fun <T> handleSuccess(resultCallback: DataCallback<T>?, needUIOp: Boolean, data: T) {
        val callback = resultCallback ?: return
        deliver(needUIOp) { callback.onSuccess(data) }
    }

    fun handleError(resultCallback: ErrorCallback?, needUIOp: Boolean, msg: String, code: Int) {
        val callback = resultCallback ?: return
        deliver(needUIOp) { callback.onError(msg, code) }
    }

    /**
     * An ApiException keeps the server's code and msg; an HTTP error gives its status; an
     * IOException means the network failed.
     */
    fun handleException(throwable: Throwable, resultCallback: ErrorCallback?, needUIOp: Boolean) {
        Log.e(TAG, "request failed", throwable)
        when (throwable) {
            is ApiException -> handleError(resultCallback, needUIOp, throwable.message ?: "", throwable.code)
            is HttpException -> handleError(resultCallback, needUIOp, "服务异常(${throwable.code()})", throwable.code())
            is IOException -> handleError(resultCallback, needUIOp, "网络异常，请检查网络", CODE_NETWORK_ERROR)
            else -> handleError(resultCallback, needUIOp, throwable.message ?: throwable.javaClass.simpleName, CODE_UNKNOWN_ERROR)
        }
    }

    /**
     * Runs for every non-zero code: an invalid session is posted as "account_session_invalid", a ban as an
     * AccountBannedEvent with the server's message.
     */
    fun handleErrorCode(resp: BaseResp<*>) {
        Log.e(TAG, "handleErrorCode: code = ${resp.code}, msg = ${resp.msg}")
        if (resp.code == CODE_SESSION_INVALID) {
            LiveEventBus.get<AccountSingleton>("account_session_invalid").post(AccountSingleton)
        } else if (resp.code == CODE_ACCOUNT_BANNED) {
            LiveEventBus.get(LiveEventBase::class.java).post(AccountBannedEvent(resp.msg))
        }
    }

    /**
     * Records the outcome of the request named by tag: "success", or "fail" with the code and
     * message or the exception.
     */
    fun reportResult(tag: String?, result: String, detail: String = "") {
        Log.i(TAG, "net_request_result tag=[$tag],result=[$result],detail=[$detail]")
    }

    private fun deliver(needUIOp: Boolean, action: () -> Unit) {
        if (needUIOp && Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(action)
        } else {
            action()
        }
    }
}
