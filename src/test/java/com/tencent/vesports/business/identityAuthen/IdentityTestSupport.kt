/*
 * Shared helpers that the identity tests import. signIn logs in over HTTP against the test server
 * and hands the reply to the account view model. waitFor, tap and pick run the Robolectric main
 * looper, so replies from background threads and posted UI work are delivered before a test looks.
 * findText walks a view tree for an exact text and serves both pick and toastShows.
 */
package com.tencent.vesports.business.identityAuthen

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.tencent.vesports.R
import com.tencent.vesports.TestServer
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.utils.isDebounceAllowed
import com.tencent.vesports.bean.account.resp.LoginResp
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Sign-in on the API stand-in as the login screen saves it, and waiting for the app's answers. */
object IdentityTestSupport {

    /** Signs a new user in with the given kind (1 WeChat, 42 device) and saves the login as the app does. */
    fun signIn(loginType: Int, code: String = "identity-${System.nanoTime()}") {
        // The default code comes from nanoTime, so every call signs in a new user unless a code is
        // passed.
        val body = RequestBody.create(MediaType.parse("application/json"), """{"login_type":$loginType,"code":"$code"}""")
        val reply = OkHttpClient().newCall(
            Request.Builder().url("http://127.0.0.1:${TestServer.port}/account/login").post(body).build()
        ).execute().body()!!.string()
        // The reply wraps the login under data, and only that object is parsed into LoginResp.
        val login = Gson().fromJson(JSONObject(reply).getJSONObject("data").toString(), LoginResp::class.java)
        AccountViewModelProvider.getAccountViewModel().onLoginSuccess(login)
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    fun <T> waitFor(what: String, seconds: Int = 10, value: () -> T?): T {
        // With the default 10 seconds, this is 200 rounds of idling and checking, about 50 ms
        // apart.
        repeat(seconds * 20) {
            shadowOf(Looper.getMainLooper()).idle()
            // A value counts when it is neither null nor false, so the block can return either an
            // object to use or a Boolean condition. The return leaves waitFor itself from inside
            // repeat.
            value()?.takeIf { it != false }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** A user's tap, after a pause (the screens drop taps that come within half a second). */
    fun tap(view: View) {
        // The app's debounce keeps its last accepted tap in a static, which may come from an earlier
        // test's clock: wait until it lets a tap through again.
        while (!isDebounceAllowed()) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // The real sleep and the looper's idleFor each move past the half second. The pause then
        // holds whichever clock the screen measures it by.
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        view.performClick()
        // Runs what the click posted before the caller looks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks the row with this text in the bottom select dialog now showing, and confirms. */
    fun pick(text: String) {
        // Waits for the latest dialog to be the one showing, so a dialog dismissed by an earlier
        // pick is not reused.
        val dialog: Dialog = waitFor("the select dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // Rows can be filled in after the dialog shows, so the row itself is waited for as well.
        val row = waitFor("row $text") { findText(dialog.window!!.decorView, text) }
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Clicking the row only chooses it; the dialog's confirm button applies the choice.
        dialog.findViewById<TextView>(R.id.btn_dialog_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether the latest toast shows this text, plain or in the app's own toast view. */
    fun toastShows(text: String): Boolean {
        val toast = ShadowToast.getLatestToast() ?: return false
        // A plain toast is matched by its text. Otherwise, the toast's custom view, if it has one,
        // is searched for the text.
        return ShadowToast.getTextOfLatestToast() == text || toast.view?.let { findText(it, text) } != null
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given one, or
     * null. The sequence stops at the first match.
     */
    fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findText(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /**
     * Pops the next intent the activity started, so each call consumes one. It returns null while
     * nothing has started, which keeps waitFor polling.
     */
    fun started(activity: Activity): android.content.Intent? = shadowOf(activity).nextStartedActivity
}
