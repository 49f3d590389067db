/*
 * Drives the app's network layer against TestServer: serviceApiCall with a ResultCallback for
 * coroutine calls, ApiSubscriber and handleResponse for Rx calls, and the headers ApiClient adds.
 * Recorder keeps whatever reached the callback, so each test asserts which of success, error or
 * neither was hit. The cases are a zero code, a server error code, an invalid session that posts
 * account_session_invalid instead of calling back, a refused connection mapped to
 * CODE_NETWORK_ERROR, and the uid, session and token headers that follow a login.
 */
package com.tencent.vesports.url

import org.junit.Rule
import com.tencent.vesports.FreshApp
import android.app.Application
import android.os.Looper
import androidx.lifecycle.Observer
import com.google.gson.JsonObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.vesports.AppConfig
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.account.resp.LoginResp
import com.tencent.vesports.bean.live.resp.getPlayAddr.GetPlayAddrRes
import com.tencent.vesports.business.account.event.AccountSingleton
import com.tencent.vesports.business.live.proxy.LiveProxy
import com.tencent.vesports.business.main.proxy.MainProxy
import com.tencent.vesports.business.setting.login_device.LoginDevicesAPI
import com.tencent.vesports.TestServer
import io.reactivex.Observable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.net.ServerSocket

/**
 * The network layer against the API stand-in, started on a free loopback port and set as the
 * API base through vesports.api.base.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiLayerTest {
    @get:Rule val fresh = FreshApp()


    /** The account calls as the app makes them, and the play address in Rx form. */
    interface AccountCalls {
        @POST("account/login")
        suspend fun login(@Body body: JsonObject): BaseResp<LoginResp>

        @POST("account/check_login")
        suspend fun checkLogin(): BaseResp<LoginResp>

        @GET("live/get_play_addr")
        fun playAddr(@Query("vid") vid: String): Observable<BaseResp<GetPlayAddrRes>>
    }

    /** Records what reaches a ResultCallback. */
    private class Recorder<T> : ResultCallback<T> {
        /**
         * Null until onSuccess runs; if both fields are still null after a call, neither callback
         * ran.
         */
        var success: BaseResp<T>? = null
        var error: Pair<String, Int>? = null

        override fun onSuccess(result: BaseResp<T>) {
            success = result
        }

        override fun onError(errorMsg: String, code: Int) {
            error = errorMsg to code
        }
    }

    /**
     * runBlocking waits on the job launched in GlobalScope, so the Recorder is filled before any
     * assertion runs.
     */
    private fun <T> call(recorder: Recorder<T>, block: suspend () -> BaseResp<T?>?) = runBlocking {
        serviceApiCall(GlobalScope, recorder, "test", null, false, block).join()
    }

    @Test
    fun codeZeroReachesOnSuccess() {
        val recorder = Recorder<com.tencent.vesports.bean.main.resp.getVersionInfo.GetVersionInfoRes>()
        call(recorder) {
            ApiClient.instance.create(MainProxy::class.java)
                .getVersionInfo(JsonObject().apply { addProperty("version", 1); addProperty("plat", 1) })
        }
        assertNull(recorder.error)
        // Values from TestServer's version info reply.
        assertEquals("1.1.0", recorder.success!!.data.version)
        assertTrue(recorder.success!!.data.update)
    }

    @Test
    fun serverErrorCodeReachesOnError() {
        val recorder = Recorder<GetPlayAddrRes>()
        call(recorder) { ApiClient.instance.create(LiveProxy::class.java).getPlayAddr("no-such-vid") }
        assertNull(recorder.success)
        // The message and code arrive exactly as the server sent them for an unknown vid.
        assertEquals("直播不存在" to 40001, recorder.error)
    }

    @Test
    fun invalidSessionSkipsTheCallbackAndPostsSessionInvalid() {
        var posted: AccountSingleton? = null
        LiveEventBus.get<AccountSingleton>("account_session_invalid").observeForever(Observer { posted = it })
        // Blank credentials, so the request carries no valid session.
        ApiClient.uid = ""
        ApiClient.sessionKey = ""
        val recorder = Recorder<com.tencent.vesports.bean.main.resp.getMatchList.GetMatchListRes>()
        call(recorder) { ApiClient.instance.create(MainProxy::class.java).getMatchList(10, "") }
        // The event is delivered through the main looper, so the looper is drained before posted
        // is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(recorder.success)
        assertNull(recorder.error)
        assertSame(AccountSingleton, posted)
    }

    @Test
    fun networkFailureReachesOnErrorWithTheNetworkCode() {
        // Binds a free port and closes it at once, so a connection there is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        val recorder = Recorder<GetPlayAddrRes>()
        // A separate ApiClient for that port, leaving the shared instance untouched.
        call(recorder) { ApiClient("http://127.0.0.1:$closedPort/").create(LiveProxy::class.java).getPlayAddr("v1001") }
        assertNull(recorder.success)
        assertEquals(ApiCallHelper.CODE_NETWORK_ERROR, recorder.error!!.second)
    }

    @Test
    fun requestsCarryTheUserTokenUidAndSession() = runBlocking {
        // The token header value, which the device list must later show.
        AppConfig.userToken = "device-oaid-1"
        val accounts = ApiClient.instance.create(AccountCalls::class.java)
        val login = accounts.login(JsonObject().apply {
            // 42 is the machine-code login, with the same string as its code.
            addProperty("login_type", 42)
            addProperty("appid", "android_devid")
            addProperty("code", "device-oaid-1")
        }).data
        ApiClient.uid = login.uid.toString()
        ApiClient.sessionKey = login.session_key

        // The stand-in finds the session only by the uid and session_key headers.
        val check = accounts.checkLogin()
        assertEquals(0, check.code)
        assertEquals(login.uid, check.data.uid)
        // The session was opened for the device named by the token header.
        val devices = ApiClient.instance.create(LoginDevicesAPI::class.java).getLoginDeviceList().data.list
        assertEquals(listOf("device-oaid-1"), devices.map { it.deviceId })
    }

    @Test
    fun apiSubscriberHandsCodeZeroToOnSuccess() {
        val recorder = Recorder<GetPlayAddrRes>()
        // The assertions follow subscribe directly, so the call has to finish before subscribe
        // returns.
        ApiClient.instance.create(AccountCalls::class.java).playAddr("v1001").subscribe(ApiSubscriber(recorder))
        assertNull(recorder.error)
        assertEquals("hd", recorder.success!!.data.addr_list[0].definition)
    }

    @Test
    fun handleResponseEndsTheStreamWithTheServerCode() {
        var failure: Pair<String, Int>? = null
        // For v1002 TestServer answers with code 40003; handleResponse must end the stream with
        // that message and code.
        ApiClient.instance.create(AccountCalls::class.java).playAddr("v1002")
            .handleResponse()
            .subscribe(ResponseObserverAdapter<GetPlayAddrRes>({ }, { msg, code -> failure = msg to code }))
        assertEquals("请输入直播密钥" to 40003, failure)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Touched once before any test, so TestServer's initialisation has already run.
            TestServer.port
        }
    }
}
