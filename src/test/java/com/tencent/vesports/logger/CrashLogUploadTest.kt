/*
 * Checks the crash path end to end: once openMineTab has passed the agreement and opened the main
 * screen, an exception thrown on a new thread must reach the handler installed beforehand, and the
 * log service's received list on TestServer must grow.
 */
package com.tencent.vesports.logger

import android.os.Looper
import com.tencent.vesports.TestServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/** A crash after the agreement: the app's handler sends the log files (fresh log SDK in this class's JVM), then hands on. */
@RunWith(RobolectricTestRunner::class)
class CrashLogUploadTest {
    /**
     * Counts the uploads TestServer's log service has recorded so far.
     */
    private fun uploads() = JSONObject(OkHttpClient().newCall(Request.Builder()
        .url("http://127.0.0.1:${TestServer.port}/logservice/received").build()).execute().body()!!.string())
        .getJSONArray("uploads").length()

    @Test
    fun anUncaughtExceptionSendsTheCrashLogThenReachesTheEarlierHandler() {
        val earlier = mutableListOf<Throwable>()
        // Set before openMineTab starts the app, so this is the earlier handler the crash is
        // expected to reach.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> earlier += e }
        openMineTab(TestServer.port)
        val before = uploads()
        val crash = IllegalStateException("crash")
        // join returns only after the thread has died, and its uncaught-exception handling runs on
        // that thread first, so the assertion below already sees the crash.
        thread { throw crash }.join()
        assertEquals(listOf<Throwable>(crash), earlier)
        // Up to 300 polls 50 ms apart, about 15 seconds, draining the main looper each time; any
        // count above the one taken before ends the test.
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (uploads() > before) return; Thread.sleep(50) }
        fail("no crash log reached the log service")
    }
}
