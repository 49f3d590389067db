/*
 * Process-wide test server, started the first time any member is read. The HTTP port and the
 * long-connection port are each taken from what start returns for port 0. Each is written into
 * system properties before its val is assigned, so anything that has read port finds the
 * properties already set.
 */
package com.tencent.vesports

import com.tencent.vesports.stubserver.ApiStubServer

/**
 * The API stand-in for the tests, started once on a free loopback port and set as the app's API base, with
 * its long connection beside it (set as tga.host / tga.port). It stays up for the whole run: the app's
 * network client is built once and keeps that address (each test class runs in a JVM of its own).
 */
object TestServer {
    val server = ApiStubServer()
    val port: Int = server.start(0).also {
        System.setProperty("vesports.api.base", "http://127.0.0.1:$it/")
        System.setProperty("vesports.game_area.base", "http://127.0.0.1:$it/game_area/")
        System.setProperty("vesports.cdn.base", "http://127.0.0.1:$it/")
        System.setProperty("vesports.log.base", "http://127.0.0.1:$it/logservice/")
        System.setProperty("vesports.report.base", "http://127.0.0.1:$it/report/click/")
        // The server's face settings are copied into system properties too, key by key.
        server.faceSettings().forEach { (key, value) -> System.setProperty(key, value) }
    }
    val longConnectionPort: Int = server.startLongConnection(0).also {
        System.setProperty("tga.host", "127.0.0.1")
        System.setProperty("tga.port", it.toString())
    }

    /** Runs block while the server is down (nothing answers on its port), then serves again on the same port. */
    fun down(block: () -> Unit) {
        server.stop()
        try {
            block()
        } finally {
            // The restart sits in finally, so a failing block still leaves the server answering
            // for later tests.
            server.start(port)
        }
    }
}
