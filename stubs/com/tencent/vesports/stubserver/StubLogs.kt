// Stand-in for the log service the app's log SDK uploads to and for the click/page report collector
// (neither can be had here): it opens each uploaded log archive and keeps what it held, and keeps each report's fields.
package com.tencent.vesports.stubserver

import java.io.ByteArrayInputStream
import java.util.zip.ZipInputStream

internal class Logs {
    private val uploads = mutableListOf<Map<String, Any>>()
    private val messages = mutableListOf<String>()
    private val reports = mutableListOf<Map<String, String>>()

    fun routes(): Map<String, Handler> = mapOf(
        // The log SDK posts the zip as the body and names it in headers (guid, project, version, filter, filename).
        "POST logservice/upload" to ::upload,
        "POST logservice/message" to { req -> messages += String(req.bytes, Charsets.UTF_8); text("ok") },
        "GET logservice/received" to { _ -> obj("uploads" to uploads, "messages" to messages) },
        // Reports are GETs whose query carries the fields (action, url, hottag, uid, ...).
        "GET report/click/" to { req -> reports += req.query; text("ok") },
        "GET report/received" to { _ -> obj("reports" to reports) }
    )

    private fun upload(req: StubRequest): Any {
        val entries = mutableListOf<String>()
        val zip = ZipInputStream(ByteArrayInputStream(req.bytes))
        while (true) entries += (zip.nextEntry ?: break).name
        if (entries.isEmpty() || req.header("guid").isEmpty()) return RawReply(400, "text/plain", "not a log archive".toByteArray())
        uploads += mapOf("guid" to req.header("guid"), "project" to req.header("project"),
            "filename" to req.header("filename"), "size" to req.bytes.size, "entries" to entries)
        return text("ok")
    }

    private fun text(body: String) = RawReply(200, "text/plain", body.toByteArray())
}
