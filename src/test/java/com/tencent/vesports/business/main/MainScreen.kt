/*
 * Drives the app's main screen from tests through one shared object: signIn posts a login to the
 * local test server and hands the reply to the account view model, and open does that before
 * building MainActivity. The other helpers tap tabs and views, run the Robolectric main looper and
 * poll until an asynchronous answer shows. Everything runs on the one main looper, so each step
 * idles it before the next assertion. query reads the server directly with the uid and session key
 * that ApiClient holds.
 */
package com.tencent.vesports.business.main

import android.app.Activity
import android.os.Looper
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.tencent.vesports.R
import com.tencent.vesports.TestServer
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.bean.account.resp.LoginResp
import com.tencent.vesports.url.ApiClient
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Signs a user in on the API stand-in as the login screen does, then opens the main screen. */
object MainScreen {

    /**
     * A WeChat sign-in (device sign-ins are visitors); the stand-in's seed gives "wxcode_hold-match-owner" its matches,
     * the code the WeChat stand-in sends for -Dvesports.wechat.account=hold-match-owner.
     */
    fun signIn(code: String) {
        // login_type 1 is always sent here, so this helper never makes a visitor sign-in.
        val body = RequestBody.create(MediaType.parse("application/json"), """{"login_type":1,"code":"$code"}""")
        // The call runs synchronously on the test thread with a fresh client, so the reply is
        // complete before the view model is touched.
        val reply = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${TestServer.port}/account/login").post(body).build())
            .execute().body()!!.string()
        val account = AccountViewModelProvider.getAccountViewModel()
        // The app keeps its cached user across sign-ins; the real-name fields are the earlier user's, as logout leaves
        // them cleared.
        account.userInfoLiveData.value?.apply { isRealName = false; realName = ""; idNumber = "" }
        // Only the reply's "data" object is turned into a LoginResp; a reply without it throws
        // from getJSONObject and fails the test.
        account.onLoginSuccess(Gson().fromJson(JSONObject(reply).getJSONObject("data").toString(), LoginResp::class.java))
    }

    fun open(code: String): MainActivity {
        // The sign-in comes first so that MainActivity is created with a user already logged in.
        signIn(code)
        // setup() runs the activity through create, start and resume, and the idle then runs the
        // work that the screen posted while starting.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    /** Clicks the main tab at index (1 "办赛", 2 "我的") as a user taps it. */
    fun tab(activity: MainActivity, index: Int) {
        // Clicking the tab's view goes through the same click path as a finger, unlike
        // TabLayout.Tab.select().
        activity.findViewById<TabLayout>(R.id.main_tabs).getTabAt(index)!!.view.performClick()
        idle()
    }

    /**
     * Runs every message that is already due without moving the looper clock forward.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A user's tap on a view with the app's debounced listener: it takes taps 500 ms apart, timed by a
     * static that outlives a test while the clock starts again with each.
     */
    fun tap(view: View) {
        // Zeroing the stored time and then moving the clock 600 ms forward puts this tap past the
        // 500 ms window, whatever an earlier tap or test left behind.
        Class.forName("com.tencent.vesports.utils.ViewUtilsKt").getDeclaredField("lastClickTime")
            .apply { isAccessible = true }.setLong(null, 0L)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        idle()
    }

    /** Idles the main looper until the answer from the stand-in has been shown. */
    fun waitUntil(what: String, done: () -> Boolean) {
        // At most 200 rounds of idling and 25 ms of real sleep, so about five seconds before the
        // wait fails.
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(25)
        }
        fail("timed out waiting for $what")
    }

    fun nextStarted(activity: Activity) = shadowOf(activity).nextStartedActivity

    /** What the stand-in answers the signed-in user for path (POST with body, else GET): its "data". */
    fun query(path: String, body: String? = null): JSONObject {
        // Sends the uid and session key that ApiClient holds, so the answer is for whoever signed
        // in last.
        val request = Request.Builder().url("http://127.0.0.1:${TestServer.port}/$path")
            .header("uid", ApiClient.uid).header("session_key", ApiClient.sessionKey)
        // With no body the builder keeps OkHttp's default GET.
        body?.let { request.post(RequestBody.create(MediaType.parse("application/json"), it)) }
        return JSONObject(OkHttpClient().newCall(request.build()).execute().body()!!.string()).getJSONObject("data")
    }
}
