package com.tencent.vesports.business.web

import android.content.Intent
import android.os.Looper
import java.time.Duration
import com.google.gson.Gson
import com.tencent.vesports.AppConfig
import com.tencent.vesports.TestServer
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.bean.account.resp.LoginResp
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sign-in and waiting, shared by the web and settings tests. */
object WebTestSupport {
    private var next = 0

    /** A sign-in code no user has used yet. */
    fun newCode() = "web-${System.nanoTime()}-${next++}"

    /** Signs a new user in on the stand-in (1 WeChat, 2 QQ) from this device, saved as the login screen saves it. */
    fun signIn(loginType: Int = 2, code: String = newCode()): LoginResp =
        login(loginType, code, AppConfig.userToken).also { AccountViewModelProvider.getAccountViewModel().onLoginSuccess(it) }

    /** A sign-in on the stand-in from the given device, as that device's app makes it. */
    fun login(loginType: Int, code: String, device: String): LoginResp {
        val body = RequestBody.create(MediaType.parse("application/json"), """{"login_type":$loginType,"code":"$code"}""")
        val request = Request.Builder().url("http://127.0.0.1:${TestServer.port}/account/login")
            .header("token", device).post(body).build()
        val reply = OkHttpClient().newCall(request).execute().body()!!.string()
        return Gson().fromJson(JSONObject(reply).getJSONObject("data").toString(), LoginResp::class.java)
    }

    /** Whether the stand-in still takes this sign-in's session (account/check_login). */
    fun sessionValid(login: LoginResp): Boolean {
        val request = Request.Builder().url("http://127.0.0.1:${TestServer.port}/account/check_login")
            .header("uid", login.uid.toString()).header("session_key", login.session_key)
            .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build()
        return JSONObject(OkHttpClient().newCall(request).execute().body()!!.string()).getInt("code") == 0
    }

    /**
     * ARouter keeps the Application of the run's first test, and starts activities on it; this points it at
     * the running test's Application, where the test looks for them.
     */
    fun routeFromThisApp() {
        val context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        context.isAccessible = true
        context.set(null, RuntimeEnvironment.getApplication())
    }

    /**
     * The app's tap debounce keeps the last tap's time in a static field, while the clock starts again with each
     * test: the field is cleared so that a test's first tap counts.
     */
    fun resetTapDebounce() {
        val last = Class.forName("com.tencent.vesports.utils.ViewUtilsKt").getDeclaredField("lastClickTime")
        last.isAccessible = true
        last.setLong(null, 0L)
    }

    /** Runs the main looper, its clock moving on, until check holds (network answers arrive on other threads). */
    fun <T> await(check: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            check()?.let { return it }
            Thread.sleep(25)
        }
        error("timed out")
    }

    /** The next activity started on the application (as ARouter starts them), waited for. */
    fun nextStarted(): Intent = await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
}
