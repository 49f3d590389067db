/*
 * Robolectric tests that run the app against the shared test server and then read back what the
 * server received, polling its report list over HTTP while idling the main looper. Reports pile up
 * across the whole run, so each check either matches on this login's uid or looks only past a
 * count taken first. The OAID test answers the identifier service's bind with a local binder, then
 * checks that a visitor sign-in lists that device.
 */
package com.tencent.vesports

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.tencent.tgpa.simple.oaid.MsaIdInterface
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.bean.account.resp.LoginResp
import com.tencent.vesports.business.account.AccountTestSupport
import com.tencent.vesports.business.account.login.LoginActivity
import com.tencent.vesports.business.main.MainActivity
import com.tencent.vesports.business.splash.SplashActivity
import com.tencent.vesports.business.splash.SplashViewModel
import com.tencent.vesports.url.ApiClient
import com.tencent.tga.liveplugin.base.utils.SPUtils
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The page and click reports and the device id, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class ReportingJobsTest {
    /**
     * Reading TestServer here starts the server and sets its system properties before any screen
     * of the test is built.
     */
    private val port = TestServer.port

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * GET on the test server with any given headers added; a missing body makes the !! throw, and
     * a non-JSON body makes JSONObject throw.
     */
    private fun get(path: String, headers: Map<String, String> = emptyMap()) = JSONObject(OkHttpClient().newCall(
        Request.Builder().url("http://127.0.0.1:$port/$path").apply { headers.forEach { (k, v) -> header(k, v) } }.build()
    ).execute().body()!!.string())

    private fun uploads(): List<JSONObject> = get("logservice/received").getJSONArray("uploads").let { a -> List(a.length()) { a.getJSONObject(it) } }

    private fun reports(): List<JSONObject> = get("report/received").getJSONArray("reports").let { a -> List(a.length()) { a.getJSONObject(it) } }

    /**
     * Runs up to 300 rounds of idle, check and a 50 ms sleep, roughly 15 s plus idling time, then
     * fails naming what it waited for.
     */
    private fun waitUntil(what: String, done: () -> Boolean) {
        repeat(300) { idle(); if (done()) return; Thread.sleep(50) }
        fail("timed out waiting for $what")
    }

    /** A first start: the splash shows the agreement and the user accepts it. */
    private fun startAndAccept(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.alert_btn1).performClick()
        idle()
        return splash
    }

    /** Signs in on the stand-in as a kept login and opens the main screen on its "我的" tab. */
    private fun openMineTab(code: String): Pair<MainActivity, String> {
        // Posts login_type 1 with the given code; the reply's data object is then re-parsed into
        // LoginResp with Gson.
        val body = RequestBody.create(MediaType.parse("application/json"), """{"login_type":1,"code":"$code"}""")
        val reply = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:$port/account/login").post(body).build()).execute().body()!!.string()
        val login = Gson().fromJson(JSONObject(reply).getJSONObject("data").toString(), LoginResp::class.java)
        // The login is stored as the app's account before MainActivity is built.
        AccountViewModelProvider.getAccountViewModel().onLoginSuccess(login)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // getTabAt(2) is the third tab; the !! fails the test if the layout has fewer tabs.
        main.findViewById<TabLayout>(R.id.main_tabs).getTabAt(2)!!.view.performClick()
        idle()
        return main to login.uid.toString()
    }

    @Test
    fun pageViewsAndClicksReachTheCollector() {
        // Written before any screen exists, so the splash already reads STAGE_CHECK_LOGIN as the
        // stored launch stage when the app starts.
        SPUtils.saveInt(RuntimeEnvironment.getApplication(), SplashViewModel.SP_KEY_LAUNCH, SplashViewModel.STAGE_CHECK_LOGIN)
        val (main, uid) = openMineTab("report-user")
        // Matching on this login's uid keeps page views from earlier tests in the same run from
        // satisfying the wait.
        waitUntil("the main screen's page view") { reports().any { it.optString("uid") == uid && it.optString("action") == "pv" } }
        main.findViewById<TextView>(R.id.my_book_tv).performClick()
        waitUntil("the click report") { reports().any { it.optString("uid") == uid && it.optString("action") == "click" } }
    }

    @Test
    fun beforeTheAgreementNoPageViewGoesOut() {
        // Only reports after this count belong to this test, since the server keeps every earlier
        // one.
        val before = reports().size
        startAndAccept()
        // The agreement's own click is reported; the splash page shown before it is not.
        waitUntil("the agreement click") { reports().size > before }
        // The check is negative, so the pause gives reports sent just after the click time to
        // arrive before the test asserts that none of them is a page view.
        Thread.sleep(300)
        val sent = reports().drop(before)
        assertTrue(sent.toString(), sent.none { it.optString("action") == "pv" })
    }

    @Test
    fun theSplashSavesTheDevicesOaidAsTheUserToken() {
        val app = RuntimeEnvironment.getApplication()
        // Makes the service's package known to the package manager. Robolectric hands back this
        // binder only for a bind intent equal to the one below, with action, class and extra
        // alike.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.mdid.msa" })
        val service = object : MsaIdInterface.Stub() {
            // attachInterface with this descriptor makes queryLocalInterface return this object
            // within the process, so calls reach getOaid directly.
            init { attachInterface(this, "com.bun.lib.MsaIdInterface") }
            override fun getOaid() = "oaid-of-this-phone"
            override fun asBinder() = this
        }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.bun.msa.action.bindto.service").setClassName("com.mdid.msa", "com.mdid.msa.service.MsaIdService")
                .putExtra("com.bun.msa.param.pkgname", app.packageName),
            ComponentName("com.mdid.msa", "com.mdid.msa.service.MsaIdService"), service)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitUntil("the OAID") { AppConfig.userToken == "oaid-of-this-phone" }
        // A visitor's sign-in (machine code, type 42) carries it: the stand-in lists the session under that device.
        val before = ApiClient.sessionKey
        AccountTestSupport.tap(AccountTestSupport.launch(LoginActivity::class.java).findViewById(R.id.btnJump))
        AccountTestSupport.await { ApiClient.sessionKey.isNotEmpty() && ApiClient.sessionKey != before }
        val devices = AccountTestSupport.call("account/login_device_list", null, ApiClient.uid, ApiClient.sessionKey)
        assertTrue(devices.toString(), devices.toString().contains("\"device_id\":\"oaid-of-this-phone\""))
    }
}
