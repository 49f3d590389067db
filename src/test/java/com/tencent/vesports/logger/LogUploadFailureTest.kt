/*
 * Points the log SDK at a loopback socket that answers every upload with 503, starts the
 * help-and-feedback upload from the Mine tab, and counts the requests that arrive. The server
 * thread parses just enough HTTP to drain each body and record its filename header, so archives
 * holds one line per attempt.
 */
package com.tencent.vesports.logger

import android.os.Looper
import android.widget.TextView
import com.tencent.vesports.R
import com.tencent.vesports.TestServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/** A log service that refuses uploads: the log SDK (fresh in this class's own JVM) tries once more, then gives up. */
@RunWith(RobolectricTestRunner::class)
class LogUploadFailureTest {
    @Test
    fun aRefusedFeedbackUploadIsRetriedOnceThenDropped() {
        val main = openMineTab(TestServer.port)
        // Port 0 picks a free port; backlog 50; bound to loopback only.
        val service = ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress())
        val archives = CopyOnWriteArrayList<String>()
        thread(isDaemon = true) {
            while (true) service.accept().use { s ->
                val input = s.getInputStream().bufferedReader(Charsets.ISO_8859_1)
                // Header lines up to the first blank line, with the request line as the first
                // element.
                val head = generateSequence { input.readLine()?.takeIf { it.isNotEmpty() } }.toList()
                val length = head.first { it.startsWith("Content-Length:", true) }.substringAfter(':').trim().toInt()
                // Drains the body before replying; ISO-8859-1 maps each byte to one char, so
                // reading Content-Length chars consumes exactly that many bytes.
                repeat(length) { input.read() }
                archives += head.first { it.startsWith("filename:", true) }
                // Connection: close, and use closes the socket, so each attempt arrives on a new
                // connection.
                s.getOutputStream().write("HTTP/1.1 503 Unavailable\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
            }
        }
        System.setProperty("vesports.log.base", "http://127.0.0.1:${service.localPort}/logservice/")
        main.findViewById<TextView>(R.id.help_tv).performClick()
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (archives.size < 2) Thread.sleep(50) }
        // Two more seconds, so that a third attempt, if one came, would arrive and break the count
        // of exactly 2.
        Thread.sleep(2000)
        assertEquals(archives.toString(), 2, archives.size)
    }
}
