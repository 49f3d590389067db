/*
 * Tests the app's long connection against TestServer: the app logs in over HTTP, its connection
 * authenticates, and server pushes come out as LiveEventBus events. OtherClient speaks the same
 * framed protocol from a raw socket as a second user, so messages can go each way and room
 * presence can be watched. Each test starts with appInRoom, which clears the session token, logs
 * in, waits for a new token and joins room v1001; chats and user counts are recorded only from
 * then on.
 */
package com.tencent.vesports.net

import org.junit.Rule
import com.tencent.vesports.FreshApp
import android.os.Looper
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.squareup.wire.Wire
import com.tencent.protocol.tga.auth.AuthTokenReq
import com.tencent.protocol.tga.auth.AuthTokenRsp
import com.tencent.protocol.tga.chatMsg.ChatMsg
import com.tencent.protocol.tga.expressmsg.BusinessType
import com.tencent.protocol.tga.expressmsg.ExpressMsg
import com.tencent.protocol.tga.expressmsg.PushNotify
import com.tencent.tga.connection.info.Sessions
import com.tencent.vesports.TestServer
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.bean.account.resp.LoginResp
import com.tencent.vesports.business.live.LiveChatRepository
import com.tencent.vesports.business.live.LivePlayingViewModel
import com.tencent.vesports.business.live.events.ChatMsgEvent
import com.tencent.vesports.business.live.events.RoomUserNumEvent
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.ByteString
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList

/** Signs in on the API stand-in over HTTP, as the app's login does (42: machine code, a visitor; 1: WeChat). */
fun stubLogin(device: String, loginType: Int = 42): LoginResp {
    // The device string is sent as the login code; no token header is set.
    val body = RequestBody.create(MediaType.parse("application/json"), """{"login_type":$loginType,"code":"$device"}""")
    val reply = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${TestServer.port}/account/login").post(body).build())
        .execute().body()!!.string()
    return Gson().fromJson(JSONObject(reply).getJSONObject("data").toString(), LoginResp::class.java)
}

/** An HTTP call to the stand-in as that user. */
fun stubGet(user: LoginResp, path: String): JSONObject = JSONObject(OkHttpClient().newCall(
    Request.Builder().url("http://127.0.0.1:${TestServer.port}/$path")
        .header("uid", user.uid.toString()).header("session_key", user.session_key).build()
).execute().body()!!.string())

/** Another user's app on the long connection, speaking its framing (MinaManager's 20-byte header). */
class OtherClient(val user: LoginResp) : AutoCloseable {
    // Connects on construction; the 10 s read timeout turns a missing frame into a
    // SocketTimeoutException instead of a hang.
    private val socket = Socket("127.0.0.1", TestServer.longConnectionPort).apply { soTimeout = 10000 }
    private val input = DataInputStream(socket.getInputStream())
    private val output = DataOutputStream(socket.getOutputStream())

    fun auth(): AuthTokenRsp {
        val req = AuthTokenReq.Builder().uid(ByteString.encodeUtf8(user.uid.toString())).openid(ByteString.encodeUtf8(user.user_info.openid)).build()
        // A header of five 4-byte ints, 20 bytes in all: body length, the command 4102, then three
        // more fields written as 1, 7 and 0; the reply is awaited under the same command.
        listOf(req.toByteArray().size, 4102, 1, 7, 0).forEach(output::writeInt)
        output.write(req.toByteArray())
        output.flush()
        // Frames with other commands that arrive first are dropped by nextFrame.
        return Wire().parseFrom(nextFrame(4102), AuthTokenRsp::class.java)
    }

    /** The next pushed message of the business type (others are skipped). */
    fun nextPush(type: BusinessType): ExpressMsg {
        while (true) {
            // One PushNotify can carry several ExpressMsg bodies; the first of the wanted type is
            // returned and the rest of that push is discarded.
            val push = Wire().parseFrom(nextFrame(4096), PushNotify::class.java)
            push.body.map { Wire().parseFrom(it.toByteArray(), ExpressMsg::class.java) }.firstOrNull { it.business_type == type.value }?.let { return it }
        }
    }

    private fun nextFrame(cmd: Int): ByteArray {
        while (true) {
            // Reads the header in the order auth writes it: length, command, then three ints
            // skipped; readFully blocks until the whole body has arrived.
            val body = ByteArray(input.readInt())
            val frameCmd = input.readInt()
            repeat(3) { input.readInt() }
            input.readFully(body)
            // Frames with another command are still read in full, so the stream stays aligned on
            // frame boundaries.
            if (frameCmd == cmd) return body
        }
    }

    override fun close() = socket.close()
}

/** Runs the main looper, its clock going on, until the condition holds (the connection's threads post to it). */
fun idleUntil(condition: () -> Boolean) {
    // 200 rounds, each moving the looper clock 20 ms and sleeping 50 ms of real time, about 10 s
    // before the AssertionError.
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        if (condition()) return
        Thread.sleep(50)
    }
    throw AssertionError("condition not met in time")
}

/** The app's long connection: after login it connects, signs in, and turns pushes into its events. */
@RunWith(RobolectricTestRunner::class)
class LongConnectionTest {
    @get:Rule val fresh = FreshApp()

    private val chats = CopyOnWriteArrayList<ChatMsgEvent>()
    private val userNums = CopyOnWriteArrayList<Long>()

    /** The app signs in as a user and its long connection authenticates; it then watches live room v1001. */
    private fun appInRoom(device: String): LoginResp {
        // The value is discarded; touching TestServer makes its initialisation run before the
        // login below needs it.
        TestServer.port
        // Cleared so that the wait below can pass only once the connection has authenticated again
        // after this login.
        Sessions.globalSession().access_token = ByteArray(0)
        val login = stubLogin(device)
        AccountViewModelProvider.getAccountViewModel().onLoginSuccess(login)
        idleUntil { Sessions.globalSession().access_token.isNotEmpty() }
        // Observers are added only after the connection is up, so only events from this point on
        // are collected.
        LiveEventBus.get("chatMsg", ChatMsgEvent::class.java).observeForever { chats += it }
        LiveEventBus.get("roomUserNumChange", RoomUserNumEvent::class.java).observeForever { userNums += it.num }
        // Asking for v1001's play info is the step that puts this user into that room.
        stubGet(login, "live/get_play_info?vid=v1001")
        return login
    }

    @Test
    fun messageSentByOneClientReachesTheOtherInTheRoom() {
        appInRoom("lc-a")
        OtherClient(stubLogin("lc-b")).use { other ->
            assertEquals(0, other.auth().result)
            stubGet(other.user, "live/get_play_info?vid=v1001")
            // The other user sends over HTTP; the app must deliver it as a ChatMsgEvent carrying
            // that user's uid.
            stubGet(other.user, "live/send_chat_msg?vid=v1001&msg_type=0&msg_content=%E6%9D%A5%E4%BA%86")
            idleUntil { chats.any { it.chatMsgBean.text == "来了" && it.chatMsgBean.uid == other.user.uid.toString() } }

            // idleUntil { true } moves the looper once, 20 ms, so the send is under way before the
            // socket is read.
            LivePlayingViewModel(LiveChatRepository()).sendChatMsg("v1001", "你好")
            idleUntil { true }
            // Its own message comes back too (its app skips it); the next is the app's.
            val texts = List(2) { Wire().parseFrom(other.nextPush(BusinessType.BUSINESS_TYPE_ROOM_CHAT_NOTIFY).content.toByteArray(), ChatMsg::class.java).text_msg.utf8() }
            assertEquals(listOf("来了", "你好"), texts)
        }
    }

    @Test
    fun droppedConnectionLeavesTheRoomAndTheCountFalls() {
        appInRoom("lc-c")
        val other = OtherClient(stubLogin("lc-d"))
        other.auth()
        stubGet(other.user, "live/get_play_info?vid=v1001")
        // 2 means the app and the other client are both counted in v1001; closing the socket must
        // bring it down to 1.
        idleUntil { userNums.lastOrNull() == 2L }
        other.close()
        idleUntil { userNums.lastOrNull() == 1L }
    }

    @Test
    fun droppedAppConnectionComesBackAndIsPushedToAgain() {
        appInRoom("lc-f")
        // Stops the server's long connection and restarts it on the same port; the token reset in
        // between lets the wait below tell a new authentication from the old one.
        TestServer.server.longConnection.stop()
        Sessions.globalSession().access_token = ByteArray(0)
        TestServer.server.startLongConnection(TestServer.longConnectionPort)
        idleUntil { Sessions.globalSession().access_token.isNotEmpty() }
        // This user never joins over a socket and only sends over HTTP; receiving "again" shows
        // that the reconnected app is back in v1001 and gets pushes.
        val other = stubLogin("lc-g")
        stubGet(other, "live/send_chat_msg?vid=v1001&msg_type=0&msg_content=again")
        idleUntil { chats.any { it.chatMsgBean.text == "again" } }
    }
}
