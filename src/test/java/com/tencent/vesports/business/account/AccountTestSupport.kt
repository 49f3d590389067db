/*
 * Helpers shared by the sign-in tests, all driving Robolectric's paused main looper. Taps first
 * move the clock past the app's tap debounce. Waits poll up to 100 rounds of idle plus a 50 ms
 * sleep. Screens opened here are remembered so closeScreens can end them. The init block copies
 * everything printed to standard output into a buffer that smsCode searches, and call talks to the
 * test server directly over HTTP.
 */
package com.tencent.vesports.business.account

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.tencent.vesports.TestServer
import com.tencent.vesports.base.view.TemplateToastView
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import java.time.Duration

/** What the sign-in tests share: the device a user holds, the user's taps, and the server's side. */
object AccountTestSupport {
    private val port get() = TestServer.port

    /** Installs an app on the test's device, as its owner would (WeChat "com.tencent.mm", QQ "com.tencent.mobileqq"). */
    fun install(packageName: String) {
        val info = PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
        }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(info)
    }

    /** When the app last took a tap; it ignores taps within 500 ms of that (earlier tests' taps count too). */
    private val lastTap = Class.forName("com.tencent.vesports.utils.ViewUtilsKt").getDeclaredField("lastClickTime")
        .apply { isAccessible = true }

    /** Lets the moment pass in which the app would still ignore a tap. */
    private fun waitForNextTap() {
        // The wait covers any gap to a tap time still ahead of the clock, plus 600 ms, which is
        // more than the 500 ms debounce. With a last tap at 12000 and a clock at 3000, it waits
        // 9600; with a past tap, it waits 600.
        val wait = maxOf(0L, lastTap.getLong(null) - SystemClock.elapsedRealtime()) + 600
        // idleFor moves Robolectric's clock forward by the duration and runs every task due within
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait))
    }

    /** A tap, a moment after the last one. */
    fun tap(view: View) {
        waitForNextTap()
        view.performClick()
        // Runs what the click posted before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger's tap on what a view shows, a moment after the last tap: it lands where the view has room on screen. */
    fun touch(view: View) {
        waitForNextTap()
        val room = Rect()
        // Fails with IllegalStateException when no part of the view shows on screen.
        check(view.getGlobalVisibleRect(room)) { "no room on screen" }
        val t = SystemClock.uptimeMillis()
        // Down and up go out at the same instant and point and are sent to the root, so the
        // hierarchy's own hit testing decides which view receives them. A view covering that point
        // takes the tap.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, room.exactCenterX(), room.exactCenterY(), 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The next screen the app starts, waiting up to 5 s for the server's answer. */
    fun nextStarted(): Intent? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity removes the intent it returns, so each start is seen only once.
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** The next start of that screen, passing over others the app starts meanwhile. */
    fun nextStartedOf(type: Class<*>): Intent? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Drains the queue until a match; unmatched starts are consumed and no later call can
            // see them.
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .firstOrNull { it.component?.className == type.name }?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /**
     * Controllers of every screen opened through launch or open, kept until closeScreens.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /** Opens a screen as the app opens it by its class (an intent with no extras). */
    fun <T : Activity> launch(type: Class<T>): T = Robolectric.buildActivity(type).also { screens += it }.setup().get()

    /** Opens the screen an intent names, as Android opens it. */
    fun <T : Activity> open(type: Class<T>, intent: Intent?): T {
        requireNotNull(intent) { "no screen was started" }
        // Compares class names, so an intent for another screen fails here with both names in the
        // message.
        require(intent.component?.className == type.name) { "started ${intent.component?.className}, not ${type.name}" }
        return Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()
    }

    /**
     * Ends the test's screens, as Android ends them once they finish or the task goes: they hear no more events.
     */
    fun closeScreens() {
        // runCatching lets the remaining screens close when one screen's lifecycle step throws.
        // The list is then emptied so the next test starts with no screens.
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        screens.clear()
    }

    /** Waits until the condition holds, running the main looper meanwhile. */
    fun await(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("condition not met within 5 s")
    }

    /** The text of the last toast, plain or the app's template toast. */
    fun toastText(): String? =
        (ShadowToast.getLatestToast()?.view as? TemplateToastView)?.textView?.text?.toString() ?: ShadowToast.getTextOfLatestToast()

    /** A call to the API stand-in as another device or the web page makes it. */
    fun call(path: String, body: String? = null, uid: String = "", session: String = ""): JSONObject {
        // Both headers are always sent, empty when not given. A body makes the request a POST and
        // no body a GET, so call("account/login", json) posts with an empty uid and session.
        val request = Request.Builder().url("http://127.0.0.1:$port/$path").header("uid", uid).header("session_key", session)
        body?.let { request.post(RequestBody.create(MediaType.parse("application/json"), it)) }
        return JSONObject(OkHttpClient().newCall(request.build()).execute().body()!!.string())
    }

    /**
     * The buffer grows for the whole run and nothing clears it, which is why smsCode takes the
     * last match.
     */
    private val console = ByteArrayOutputStream()

    /** From now on the stand-in's console is read, as the SMS it prints reaches the phone. */
    fun listenForSms() = Unit

    /**
     * Runs on the first use of this object, so even a call to listenForSms, which does nothing
     * itself, starts the capture. Every byte still reaches the original stream.
     */
    init {
        val original = System.out
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(b: Int) {
                original.write(b)
                // Locked on the buffer because writers and smsCode may run on different threads.
                synchronized(console) { console.write(b) }
            }

            override fun write(b: ByteArray, off: Int, len: Int) {
                original.write(b, off, len)
                synchronized(console) { console.write(b, off, len) }
            }
        }, true, "UTF-8"))
    }

    /** The last SMS code the stand-in printed for this phone, as the phone's owner reads it. */
    fun smsCode(phone: String): String = synchronized(console) {
        // Takes six digits after the phone's prefix and any non-digits, so "SMS to 13900000001:
        // code 482913" gives 482913. last() throws when no code was printed for that phone.
        Regex("SMS to $phone: \\D*(\\d{6})").findAll(console.toString("UTF-8")).last().groupValues[1]
    }
}
