// Stand-in for the app's long-connection server (the TGA push server; none can be had here): a TCP
// server on loopback that speaks the client's framing (com.tencent.tga.connection.mina.MinaManager:
// a 20-byte header of five big-endian ints, body length, cmd, subcmd, seq, protocol version, then
// the Wire-encoded body). It signs a connection in (AuthTokenReq) as a user of the API stand-in,
// answers logout, and pushes (CMD_CONN / SUBCMD_CONN_PUSH, a PushNotify of ExpressMsgs) what the
// HTTP side records: a live room's chat messages, viewer counts and status go to the connections
// of the users in that room; other rooms' messages go to the users the caller names.
package com.tencent.vesports.stubserver

import com.squareup.wire.Message
import com.squareup.wire.Wire
import com.tencent.protocol.tga.auth.AuthTokenReq
import com.tencent.protocol.tga.auth.AuthTokenRsp
import com.tencent.protocol.tga.auth.auth_cmd_types
import com.tencent.protocol.tga.auth.auth_subcmd
import com.tencent.protocol.tga.chatMsg.ChatMsg
import com.tencent.protocol.tga.conn.LogoutRsp
import com.tencent.protocol.tga.conn.conn_cmd_types
import com.tencent.protocol.tga.conn.conn_subcmd
import com.tencent.protocol.tga.expressmsg.BusinessType
import com.tencent.protocol.tga.expressmsg.ExpressMsg
import com.tencent.protocol.tga.expressmsg.PushNotify
import com.tencent.protocol.tga.room_status_notify.RoomStatusNotify
import com.tencent.protocol.tga.room_usernum_notify.RoomUsernumNotify
import okio.ByteString
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The long connection's server. Its state is guarded by [lock], the API stand-in's own lock, so
 * HTTP handlers (which run under it) may push directly.
 */
class LongConnection internal constructor(private val lock: Any, private val accounts: Accounts) {
    private var server: ServerSocket? = null
    private var acceptor: Thread? = null
    private val clients = CopyOnWriteArrayList<Client>()

    /** Live room id -> the users watching it; a user watches one live room at a time. */
    private val viewers = mutableMapOf<String, MutableSet<Long>>()
    private var msgSeq = 0L

    private inner class Client(val socket: Socket) {
        private val out = DataOutputStream(BufferedOutputStream(socket.getOutputStream()))
        @Volatile
        var uid: Long? = null

        fun send(cmd: Int, subcmd: Int, seq: Int, body: ByteArray) {
            try {
                synchronized(this) {
                    out.writeInt(body.size)
                    out.writeInt(cmd)
                    out.writeInt(subcmd)
                    out.writeInt(seq)
                    out.writeInt(0)
                    out.write(body)
                    out.flush()
                }
            } catch (e: IOException) {
                close()
            }
        }

        fun close() = try {
            socket.close()
        } catch (ignored: IOException) {
        }
    }

    /** Binds 127.0.0.1 on port (0 takes a free one) and returns the bound port. */
    fun start(port: Int): Int {
        val socket = ServerSocket().apply {
            reuseAddress = true
            bind(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50)
        }
        server = socket
        acceptor = Thread({
            while (!socket.isClosed) {
                val accepted = try {
                    socket.accept()
                } catch (e: IOException) {
                    break
                }
                val client = Client(accepted)
                clients += client
                Thread({ serve(client) }, "long-connection-stub").apply { isDaemon = true }.start()
            }
        }, "long-connection-accept").apply { isDaemon = true; start() }
        return socket.localPort
    }

    /** Closes the port (freed once its accepting thread has let go) and drops every connection. */
    fun stop() {
        server?.close()
        server = null
        acceptor?.join(2000)
        clients.forEach { it.close() }
    }

    private fun serve(client: Client) {
        try {
            val input = DataInputStream(BufferedInputStream(client.socket.getInputStream()))
            while (true) {
                val body = ByteArray(input.readInt())
                val cmd = input.readInt()
                val subcmd = input.readInt()
                val seq = input.readInt()
                input.readInt()
                input.readFully(body)
                synchronized(lock) { answer(client, cmd, subcmd, seq, body) }
            }
        } catch (e: IOException) {
            // The client went away: it is no longer in its rooms.
        }
        client.close()
        clients -= client
        synchronized(lock) { signOut(client) }
    }

    private fun answer(client: Client, cmd: Int, subcmd: Int, seq: Int, body: ByteArray) {
        when {
            cmd == auth_cmd_types.CMD_AUTH.value && subcmd == auth_subcmd.SUBCMD_AUTH_TOKEN.value -> {
                val req = wire.parseFrom(body, AuthTokenReq::class.java)
                val user = req.uid?.utf8()?.toLongOrNull()?.let { accounts.user(it) }
                val openid = req.openid?.utf8() ?: ""
                val rsp = if (user == null || (openid != user.openid && openid !in user.openids.values)) {
                    AuthTokenRsp.Builder().result(1).errmsg(ByteString.encodeUtf8("unknown account")).build()
                } else {
                    signOut(client)
                    client.uid = user.uid
                    viewers.filterValues { user.uid in it }.keys.forEach(::pushUserNum)
                    AuthTokenRsp.Builder().result(0).uid(req.uid).openid(req.openid)
                        .access_token(ByteString.encodeUtf8(randomToken())).auth_key(ByteString.encodeUtf8(randomToken()))
                        .token_expires(7200).build()
                }
                client.send(cmd, subcmd, seq, rsp.toByteArray())
            }
            cmd == conn_cmd_types.CMD_CONN.value && subcmd == conn_subcmd.SUBCMD_CONN_LOGOUT.value -> {
                signOut(client)
                client.send(cmd, subcmd, seq, LogoutRsp.Builder().result(0).build().toByteArray())
            }
            // The heartbeat (SUBCMD_CONN_HELLO) and anything else get no answer.
        }
    }

    /**
     * The connection is no longer signed in. Its user stays in their room (a client that connects again is
     * back in it), but counts as a viewer only while a connection holds them.
     */
    private fun signOut(client: Client) {
        val uid = client.uid ?: return
        client.uid = null
        if (clients.none { it.uid == uid }) {
            viewers.filterValues { uid in it }.keys.forEach(::pushUserNum)
        }
    }

    /** The user now watches live room roomId (and no other); each changed room hears its new viewer count. */
    internal fun enterRoom(roomId: String, uid: Long) {
        val left = viewers.filter { (room, users) -> room != roomId && users.remove(uid) }.keys
        val entered = viewers.getOrPut(roomId) { mutableSetOf() }.add(uid)
        left.forEach(::pushUserNum)
        if (entered) pushUserNum(roomId)
    }

    /** The users watching the live room roomId, that a connection holds. */
    fun viewersOf(roomId: String): Set<Long> = viewers[roomId].orEmpty().filter { uid -> clients.any { it.uid == uid } }.toSet()

    private fun pushUserNum(roomId: String) {
        val num = viewersOf(roomId).size
        pushToRoom(roomId, BusinessType.BUSINESS_TYPE_ROOM_USERNUM_NOTIFY,
            RoomUsernumNotify.Builder().roomid(ByteString.encodeUtf8(roomId)).user_num(num).build())
    }

    /** Pushes one message to every connection of the users watching the live room roomId. */
    fun pushToRoom(roomId: String, type: BusinessType, content: Message) =
        pushToUsers(viewers[roomId].orEmpty(), roomId, type, content)

    /**
     * Pushes one message (an ExpressMsg of the type, with the content) to every connection signed in
     * as one of uids: how HTTP handlers reach a room's connected members. Call it under the API
     * stand-in's lock (every HTTP handler runs under it).
     */
    fun pushToUsers(uids: Collection<Long>, roomId: String, type: BusinessType, content: Message) {
        val express = ExpressMsg.Builder().business_type(type.value).content(ByteString.of(*content.toByteArray()))
            .msg_seq(++msgSeq).roomid(ByteString.encodeUtf8(roomId)).build()
        val push = PushNotify.Builder().body(listOf(ByteString.of(*express.toByteArray()))).build().toByteArray()
        clients.filter { it.uid != null && it.uid in uids }.forEach {
            it.send(conn_cmd_types.CMD_CONN.value, conn_subcmd.SUBCMD_CONN_PUSH.value, 0, push)
        }
    }

    /** A chat message sent in live room roomId reaches its viewers (the sender's own client skips it). */
    internal fun pushChat(roomId: String, user: User, text: String, msgType: Int, seq: Int) {
        enterRoom(roomId, user.uid)
        pushToRoom(roomId, BusinessType.BUSINESS_TYPE_ROOM_CHAT_NOTIFY, ChatMsg.Builder().seq(seq)
            .roomid(ByteString.encodeUtf8(roomId)).openid(ByteString.encodeUtf8(user.openid))
            .uid(ByteString.encodeUtf8(user.uid.toString())).nick(ByteString.encodeUtf8(user.nickName))
            .text_msg(ByteString.encodeUtf8(text)).msg_type(msgType).avatar(ByteString.encodeUtf8(user.avatarUrl))
            .timestamp(nowSeconds().toInt()).build())
    }

    /** The live room's status changed: its viewers are told. */
    internal fun pushStatus(roomId: String, status: Int) = pushToRoom(roomId, BusinessType.BUSINESS_TYPE_ROOM_STATUS_NOTIFY,
        RoomStatusNotify.Builder().roomid(ByteString.encodeUtf8(roomId)).status(status).build())

    private fun randomToken() = java.util.UUID.randomUUID().toString().replace("-", "")

    companion object {
        private val wire = Wire()
    }
}
