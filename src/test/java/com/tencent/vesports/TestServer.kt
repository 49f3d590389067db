package com.tencent.vesports

import com.tencent.vesports.stubserver.ApiStubServer

/**
 * The API stand-in for the tests, started once on a free loopback port and set as the app's API base. It
 * stays up for the whole run: the app's network client is built once and keeps that address.
 */
object TestServer {
    val port: Int by lazy {
        ApiStubServer().start(0).also { System.setProperty("vesports.api.base", "http://127.0.0.1:$it/")
            System.setProperty("vesports.log.base", "http://127.0.0.1:$it/logservice/")
            System.setProperty("vesports.report.base", "http://127.0.0.1:$it/report/click/")
        }
    }
}
