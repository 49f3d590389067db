package com.tencent.vesports

import com.tencent.vesports.stubserver.ApiStubServer

/**
 * The API stand-in for the tests, started once on a free loopback port and set as the app's API base. It
 * stays up for the whole run: the app's network client is built once and keeps that address.
 */
object TestServer {
    private val server = ApiStubServer()

    val port: Int by lazy {
        server.start(0).also {
            System.setProperty("vesports.api.base", "http://127.0.0.1:$it/")
            System.setProperty("vesports.game_area.base", "http://127.0.0.1:$it/game_area/")
            System.setProperty("vesports.cdn.base", "http://127.0.0.1:$it/")
            server.faceSettings().forEach { (key, value) -> System.setProperty(key, value) }
        }
    }

    /** Runs block while the server is down (nothing answers on its port), then serves again on the same port. */
    fun down(block: () -> Unit) {
        server.stop()
        try {
            block()
        } finally {
            server.start(port)
        }
    }
}
