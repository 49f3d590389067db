// Stand-in for the app's API server (no backend can be had here): an HTTP server on loopback that
// answers every path of the app's Retrofit services in the shapes of its beans, from the seed data
// file (seed.json beside this class) and what the app sends.
package com.tencent.vesports.stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class StubRequest(
    val method: String,
    /** The path below the server's root, without the leading slash, e.g. "account/login". */
    val path: String,
    val query: Map<String, String>,
    private val headers: Headers,
    val bytes: ByteArray
) {
    val body: JsonObject by lazy {
        val text = String(bytes, Charsets.UTF_8)
        if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
    }

    fun param(name: String): String = query[name] ?: ""

    fun header(name: String): String = headers.getFirst(name) ?: ""
}

/** A reply that is not JSON: the avatar store's answers. */
class RawReply(val status: Int, val contentType: String, val bytes: ByteArray)

class ApiStubServer(seed: JsonObject = loadSeed()) {
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private var port = 0

    private val accounts = Accounts(seed) { "http://127.0.0.1:$port/" }
    /** The long connection beside it, sharing its state: HTTP handlers push to connected members through it. */
    val longConnection = LongConnection(this, accounts)
    private val content = Content(seed, accounts, longConnection)
    private val home = Home(seed)
    private val identity = Identity(seed, accounts)
    private val settings = Settings(seed) { "http://127.0.0.1:$port/" }
    private val routes: Map<String, Handler> = accounts.routes() + content.routes() + identity.routes() + settings.routes() + Matches(seed, accounts).routes() + Logs().routes()

    /** Binds 127.0.0.1 on port (0 takes a free one) and returns the bound port. */
    fun start(port: Int): Int {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange ->
            try {
                serve(exchange)
            } finally {
                exchange.close()
            }
        }
        executor = Executors.newFixedThreadPool(4).also { http.executor = it }
        http.start()
        server = http
        this.port = http.address.port
        return this.port
    }

    /** The push token a user's app registered, "" if none. */
    fun pushTokenOf(uid: Long): String = synchronized(this) { accounts.pushTokenOf(uid) }

    /** Starts the long-connection server on loopback port (0 = a free one) and returns the bound port. */
    fun startLongConnection(port: Int): Int = longConnection.start(port)

    /** The operator changes a live room's status (3 = ended); its viewers are told. */
    fun setLiveStatus(vid: String, status: Int) = synchronized(this) { content.setLiveStatus(vid, status) }

    /** The settings that point the app's face check at this server: address, app id and public key. */
    fun faceSettings(): Map<String, String> = mapOf("vesports.face.base" to "http://127.0.0.1:$port/",
        "vesports.face.app_id" to identity.faceAppId, "vesports.face.public_key" to identity.facePublicKey)

    fun stop() {
        longConnection.stop()
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    private fun serve(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val query = (uri.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
            val key = it.substringBefore('=')
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val request = StubRequest(exchange.requestMethod, uri.path.removePrefix("/"), query,
            exchange.requestHeaders, exchange.requestBody.readBytes())
        val reply = try {
            synchronized(this) { dispatch(request) }
        } catch (e: RuntimeException) {
            RawReply(400, "text/plain", "bad request: ${e.message}".toByteArray())
        }
        val (status, type, bytes) = when (reply) {
            is RawReply -> Triple(reply.status, reply.contentType, reply.bytes)
            else -> Triple(200, "application/json; charset=utf-8", gson.toJson(reply).toByteArray())
        }
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun dispatch(req: StubRequest): Any {
        routes["${req.method} ${req.path}"]?.let { return it(req) }
        if (req.path.startsWith("cos/")) return accounts.objectStore(req)
        if (req.method == "GET" && req.path.startsWith("product/app/statics/operation/")) return home.operationConfig(req)
        if (req.method == "GET" && req.path.startsWith("match/tournaments/")) {
            return content.tournamentDetail(req.path.removePrefix("match/tournaments/"))
        }
        return RawReply(404, "application/json; charset=utf-8", gson.toJson(fail(404, "no such path: ${req.path}")).toByteArray())
    }

    companion object {
        fun loadSeed(): JsonObject {
            val stream = ApiStubServer::class.java.getResourceAsStream("seed.json")
                ?: error("seed.json is not on the class path")
            return InputStreamReader(stream, Charsets.UTF_8).use { JsonParser.parseReader(it).asJsonObject }
        }

        /** Starts the server on the port given as the first argument (default 0: a free port), the long connection on the second. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = ApiStubServer()
            val port = server.start(args.firstOrNull()?.toInt() ?: 0)
            val tgaPort = server.startLongConnection(args.getOrNull(1)?.toInt() ?: 0)
            println("vesports API stand-in listening on http://127.0.0.1:$port/, long connection on 127.0.0.1:$tgaPort")
            println("point the app at it with -Dvesports.api.base=http://127.0.0.1:$port/ -Dvesports.game_area.base=http://127.0.0.1:$port/game_area/ -Dtga.host=127.0.0.1 -Dtga.port=$tgaPort")
            println("and its face check with " + server.faceSettings().entries.joinToString(" ") { "-D${it.key}=${it.value}" })
        }
    }
}
