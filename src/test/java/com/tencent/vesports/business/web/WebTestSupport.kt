package com.tencent.vesports.business.web

import android.content.Intent
import android.os.Looper
import com.google.gson.Gson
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

    /** Signs a new user in on the stand-in (1 WeChat, 2 QQ), saved as the login screen saves it. */
    fun signIn(loginType: Int = 2, device: String = "test-device"): LoginResp {
        val body = RequestBody.create(MediaType.parse("application/json"),
            """{"login_type":$loginType,"code":"web-${System.nanoTime()}-${next++}"}""")
        val request = Request.Builder().url("http://127.0.0.1:${TestServer.port}/account/login")
            .header("token", device).post(body).build()
        val reply = OkHttpClient().newCall(request).execute().body()!!.string()
        val login = Gson().fromJson(JSONObject(reply).getJSONObject("data").toString(), LoginResp::class.java)
        AccountViewModelProvider.getAccountViewModel().onLoginSuccess(login)
        return login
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

    /** Idles the main looper until check holds (network answers arrive on other threads). */
    fun <T> await(check: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            check()?.let { return it }
            Thread.sleep(25)
        }
        error("timed out")
    }

    /** The next activity started on the application (as ARouter starts them), waited for. */
    fun nextStarted(): Intent = await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
}
