/*
 * Starts SplashActivity the way the launcher would and checks which activity it opens next and
 * which launch stage it saves through SPUtils under SplashViewModel.SP_KEY_LAUNCH. On a first
 * start the agreement dialog must be answered: accept leads through GuidanceActivity to login,
 * while decline closes with nothing started. keptLogin signs in over HTTP, stores that login with
 * the account view model and saves STAGE_CHECK_LOGIN, so the next splash skips the agreement and
 * checks the session. startedAfterLoginCheck then polls for whatever that check opens.
 */
package com.tencent.vesports.business.splash

import org.junit.Rule
import com.tencent.vesports.FreshApp
import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.google.gson.Gson
import com.tencent.tga.liveplugin.base.utils.SPUtils
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.bean.account.resp.LoginResp
import com.tencent.vesports.R
import com.tencent.vesports.business.account.bindPhone.BindPhoneActivity
import com.tencent.vesports.business.account.login.LoginActivity
import com.tencent.vesports.business.main.MainActivity
import com.tencent.vesports.business.splash.dialog.AgreementDialog
import com.tencent.vesports.business.splash.guidance.GuidanceActivity
import com.tencent.vesports.TestServer
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The start job, through the manifest's Application and launcher as Android starts them. */
@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    @get:Rule val fresh = FreshApp()


    private val port = TestServer.port

    private fun startSplash(): Activity {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Idling the main looper runs the tasks splash posts while starting, such as showing the
        // agreement dialog, before the test looks for them.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun agreementButton(id: Int): TextView {
        val dialog = ShadowDialog.getLatestDialog()
        // Fails at once if the latest dialog is some other dialog or is already dismissed, instead
        // of clicking a view in the wrong window.
        assertTrue(dialog is AgreementDialog && dialog.isShowing)
        return dialog.findViewById(id)
    }

    private fun nextStarted(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun firstStartAcceptLeadsThroughGuidanceToLogin() {
        val splash = startSplash()
        agreementButton(R.id.alert_btn1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val guidanceIntent = shadowOf(splash).nextStartedActivity
        assertEquals(GuidanceActivity::class.java.name, guidanceIntent.component?.className)
        // Splash finishes itself on accept, so back from guidance cannot return to it.
        assertTrue(splash.isFinishing)

        val guidance = Robolectric.buildActivity(GuidanceActivity::class.java, guidanceIntent).setup().get()
        guidance.findViewById<TextView>(R.id.btn_jump).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted(guidance))
        // The next start goes straight to the login check.
        assertEquals(SplashViewModel.STAGE_CHECK_LOGIN, SPUtils.getInt(splash, SplashViewModel.SP_KEY_LAUNCH, 0))
    }

    @Test
    fun declineClosesWithoutSavingAStage() {
        val splash = startSplash()
        agreementButton(R.id.alert_btn2).performClick()
        assertTrue(splash.isFinishing)
        assertEquals(null, nextStarted(splash))
        // SPUtils.getInt falls back to 0, so this passes either when STAGE_PROTOCOL was stored or
        // when nothing was stored and STAGE_PROTOCOL is 0.
        assertEquals(SplashViewModel.STAGE_PROTOCOL, SPUtils.getInt(splash, SplashViewModel.SP_KEY_LAUNCH, 0))
    }

    /** Signs in on the stand-in server, and saves that login as the app does, kept for the next start. */
    private fun keptLogin(loginType: Int, session: String? = null) {
        // The code is built from the login type, e.g. type 42 sends "device-42", so each login
        // type sends a distinct code.
        val body = RequestBody.create(MediaType.parse("application/json"), """{"login_type":$loginType,"code":"device-$loginType"}""")
        val reply = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:$port/account/login").post(body).build())
            .execute().body()!!.string()
        // Only the reply's data object is parsed into LoginResp; a reply without one throws
        // JSONException here.
        val login = Gson().fromJson(JSONObject(reply).getJSONObject("data").toString(), LoginResp::class.java)
        // With a session given, copy keeps every other field of the server's login and swaps only
        // session_key, e.g. "expired", so only the session differs from the real login.
        AccountViewModelProvider.getAccountViewModel().onLoginSuccess(session?.let { login.copy(session_key = it) } ?: login)
        // Saving STAGE_CHECK_LOGIN makes the next splash skip the agreement and go straight to the
        // login check.
        SPUtils.saveInt(RuntimeEnvironment.getApplication(), SplashViewModel.SP_KEY_LAUNCH, SplashViewModel.STAGE_CHECK_LOGIN)
    }

    private fun startedAfterLoginCheck(): String? {
        val splash = startSplash()
        // Up to 100 rounds of idle, check and a 50 ms sleep, about 5 seconds, because the check
        // waits on a server reply that arrives asynchronously; return leaves the whole function
        // with the first started class name.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            nextStarted(splash)?.let { return it }
            Thread.sleep(50)
        }
        // null after the last round means nothing was started, which the callers' assertEquals
        // then reports against the expected class.
        return null
    }

    @Test
    fun keptLoginCheckedWithServerOpensMain() {
        keptLogin(42)
        assertEquals(MainActivity::class.java.name, startedAfterLoginCheck())
    }

    @Test
    fun keptLoginWithoutPhoneOpensPhoneBinding() {
        keptLogin(1)
        assertEquals(BindPhoneActivity::class.java.name, startedAfterLoginCheck())
    }

    @Test
    fun expiredSessionOpensLogin() {
        keptLogin(42, session = "expired")
        assertEquals(LoginActivity::class.java.name, startedAfterLoginCheck())
    }
}
