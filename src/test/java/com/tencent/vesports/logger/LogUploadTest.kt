/*
 * Exercises the help-and-feedback path: openMineTab drives a first start through the splash
 * agreement, a login on TestServer and the main screen's third tab, then the test clicks help and
 * polls the log service until a new upload appears. It checks the project name and that the
 * entries include info and .qlog files.
 */
package com.tencent.vesports.logger

import android.os.Looper
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.tencent.vesports.R
import com.tencent.vesports.TestServer
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.bean.account.resp.LoginResp
import com.tencent.vesports.business.main.MainActivity
import com.tencent.vesports.business.splash.SplashActivity
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The log SDK from the agreement to the stand-in's log service. The SDK is one per process and its worker thread
 * lives as long as the process, so this runs in a JVM of its own (each test class does) where it starts once.
 */
@RunWith(RobolectricTestRunner::class)
class LogUploadTest {
    private val port = TestServer.port

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Fetches the whole list on each call, so size and last() both reflect the server at that
     * moment.
     */
    private fun uploads() = JSONObject(OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:$port/logservice/received").build())
        .execute().body()!!.string()).getJSONArray("uploads").let { a -> List(a.length()) { a.getJSONObject(it) } }

    private fun waitUntil(what: String, done: () -> Boolean) {
        // Up to 300 rounds 50 ms apart, about 15 seconds, with the main looper drained before each
        // check.
        repeat(300) { idle(); if (done()) return; Thread.sleep(50) }
        fail("timed out waiting for $what")
    }

    @Test
    fun helpAndFeedbackSendsTheLogFiles() {
        val main = openMineTab(port)
        // Taken before the click, so uploads left by earlier steps are not mistaken for this one.
        val before = uploads().size
        main.findViewById<TextView>(R.id.help_tv).performClick()
        waitUntil("the feedback upload") { uploads().size > before }
        val upload = uploads().last()
        assertEquals("com.tencent.vesports", upload.getString("project"))
        val entries = upload.getJSONArray("entries").toString()
        // The entries are checked as JSON text, which the assertion message also shows on failure.
        assertTrue(entries, entries.contains("_info_") && entries.contains(".qlog"))
    }
}

/** A first start: the agreement accepted, a kept login, the main screen open on its "我的" tab (help and feedback). */
internal fun openMineTab(port: Int): MainActivity {
    fun idle() = shadowOf(Looper.getMainLooper()).idle()
    // setup runs create, start and resume; the idle after it runs work posted during startup
    // before the dialog is read.
    Robolectric.buildActivity(SplashActivity::class.java).setup()
    idle()
    // Accepts the agreement through the first button of the most recent dialog; with no dialog
    // shown this throws.
    ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.alert_btn1).performClick()
    idle()
    val body = RequestBody.create(MediaType.parse("application/json"), """{"login_type":1,"code":"log-user"}""")
    // Sent without a token header, unlike WebTestSupport.login.
    val reply = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:$port/account/login").post(body).build()).execute().body()!!.string()
    AccountViewModelProvider.getAccountViewModel().onLoginSuccess(Gson().fromJson(JSONObject(reply).getJSONObject("data").toString(), LoginResp::class.java))
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    // Index 2 is the third tab, the one with help and feedback; the !! fails at once if the tab
    // bar has fewer tabs.
    main.findViewById<TabLayout>(R.id.main_tabs).getTabAt(2)!!.view.performClick()
    idle()
    return main
}
