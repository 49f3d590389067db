package com.tencent.vesports.business.chat

import com.tencent.vesports.business.account.AccountTestSupport.touch
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.tencent.tga.connection.info.Sessions
import com.tencent.vesports.R
import com.tencent.vesports.TestServer
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.base.view.RedDotImageView
import com.tencent.vesports.base.view.TemplateToastView
import com.tencent.vesports.bean.account.resp.LoginResp
import com.tencent.vesports.business.chat.database.ChatRoomDatabase
import com.tencent.vesports.business.chat.database.ChatRoomMessage
import com.tencent.vesports.business.chat.export.ChatService
import com.tencent.vesports.business.chat.sub.block.BlockListActivity
import com.tencent.vesports.business.chat.sub.details.ChatRoomDetailActivity
import com.tencent.vesports.business.chat.sub.details.ChatRoomMemberListActivity
import com.tencent.vesports.business.chat.sub.edit.EditChatRoomInfoActivity
import com.tencent.vesports.business.main.MainActivity
import com.tencent.vesports.net.stubLogin
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.concurrent.thread

/**
 * The chat-room jobs, for a signed-in user of the app ("me") beside other users who talk in the same room
 * through the API stand-in; their messages reach the app as long-connection pushes.
 */
// The mine tab fills a 1080x1920 phone; its message lists get no room on the runner's default 320x470dp screen.
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@RunWith(RobolectricTestRunner::class)
class ChatRoomsTest {
    private val gid = "g1001"

    /** Signs the app in as a new WeChat user (its chat database is that user's), with its long connection up. */
    private fun signIn(code: String): LoginResp {
        TestServer.port
        // The app's tap filter keeps the last accepted tap's time across tests, while each test's clock starts again.
        Class.forName("com.tencent.vesports.utils.ViewUtilsKt").getDeclaredField("lastClickTime")
            .apply { isAccessible = true }.setLong(null, android.os.SystemClock.elapsedRealtime() - 1000)
        ChatRoomDatabase.release()
        Sessions.globalSession().access_token = ByteArray(0)
        val body = RequestBody.create(MediaType.parse("application/json"), """{"login_type":1,"code":"$code"}""")
        val reply = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${TestServer.port}/account/login").post(body).build())
            .execute().body()!!.string()
        val login = com.google.gson.Gson().fromJson(JSONObject(reply).getJSONObject("data").toString(), LoginResp::class.java)
        AccountViewModelProvider.getAccountViewModel().onLoginSuccess(login)
        waitUntil { Sessions.globalSession().access_token.isNotEmpty() }
        return login
    }

    /** Another user's app: it talks to the API stand-in directly. */
    private fun post(user: LoginResp, path: String, body: JSONObject): JSONObject = JSONObject(OkHttpClient().newCall(
        Request.Builder().url("http://127.0.0.1:${TestServer.port}/$path").header("uid", user.uid.toString())
            .header("session_key", user.session_key).post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build()
    ).execute().body()!!.string())

    private fun say(user: LoginResp, text: String, msg: String = JSONObject().put("content", JSONObject().put("txt", text).toString()).put("content_type", 1).toString()) =
        post(user, "chat/send_msg", JSONObject().put("recver", gid).put("cli_seq", 1).put("msg_type", 1).put("appear_type", 1).put("msg", msg))

    /** Everything the server holds for the user, pulled page after page as the app's sequence would. */
    private fun pullAll(user: LoginResp): List<JSONObject> {
        val all = mutableListOf<JSONObject>()
        do {
            val page = post(user, "chat/pull_msg", JSONObject().put("seq", all.lastOrNull()?.getJSONObject("msg_box")?.getLong("svr_seq") ?: 0)).getJSONObject("data")
            val list = page.getJSONArray("msg_list")
            repeat(list.length()) { all += list.getJSONObject(it) }
        } while (page.getInt("remain") > 0)
        return all
    }

    private fun waitUntil(condition: () -> Boolean) {
        repeat(750) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met in time")
    }

    /** A user's tap: a moment after the last one (the app ignores taps within 500 ms of each other). */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
    }

    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        var intent: Intent? = null
        waitUntil { intent = shadowOf(from).nextStartedActivity; intent != null }
        assertEquals(cls.name, intent!!.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The app's main screen, its "mine" tab, and there the "我的聊天" list with its rows loaded. */
    private fun chatList(): Pair<MainActivity, RecyclerView> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(main.findViewById<TabLayout>(R.id.main_tabs).getTabAt(2)!!.view)
        tap(main.findViewById<TabLayout>(R.id.my_setting_tabs).getTabAt(1)!!.view)
        waitUntil { main.supportFragmentManager.fragments.any { it is ChatRoomListFragment && it.view != null } }
        val rv = main.supportFragmentManager.fragments.first { it is ChatRoomListFragment }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { rv.childCount > 0 && rv.getChildAt(0).findViewById<View>(R.id.tv_chat_group_name) != null }
        return main to rv
    }

    /** The room, opened from its row in the chat list, its history loaded. */
    private fun openRoom(): ChatRoomActivity {
        val (main, rv) = chatList()
        tap(rv.getChildAt(0))
        return next(main, ChatRoomActivity::class.java).also { room -> waitUntil { texts(room).isNotEmpty() } }
    }

    private fun messages(room: ChatRoomActivity): List<ChatRoomMessage> = room.getPresenter().chatMessages

    private fun texts(room: ChatRoomActivity) = messages(room).map { runCatching { JSONObject(it.content).optString("txt") }.getOrDefault(it.content) }

    private fun list(activity: Activity, id: Int) = activity.findViewById<RecyclerView>(id)

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun toast() = (ShadowToast.getLatestToast()?.view as? TemplateToastView)?.textView?.text?.toString() ?: ShadowToast.getTextOfLatestToast()

    /** Types into the room's input and sends, as the send key of the keyboard does. */
    private fun send(room: ChatRoomActivity, text: String) {
        room.findViewById<EditText>(R.id.et_content).setText(text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        room.findViewById<EditText>(R.id.et_content).onEditorAction(4)
    }

    /** Long-presses the newest message (the list shows it) and picks "block", then confirms. */
    private fun blockNewest(room: ChatRoomActivity) {
        val rv = list(room, R.id.rv_chat)
        waitUntil { rv.findViewHolderForAdapterPosition(rv.adapter!!.itemCount - 1) != null }
        rv.findViewHolderForAdapterPosition(rv.adapter!!.itemCount - 1)!!.itemView.findViewById<View>(R.id.tv_chat_content).performLongClick()
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.tv_block))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_dialog_ok).performClick()
    }

    private fun <T> db(query: () -> T): T {
        var result: T? = null
        thread { result = query() }.join()
        return result!!
    }

    @Test
    fun chatListOnTheMineTabShowsRoomsWithUnreadAndOpensOne() {
        signIn("wx-chat-list")
        val (main, rv) = chatList()
        val row = rv.getChildAt(0)
        assertEquals("深圳一队", row.findViewById<TextView>(R.id.tv_chat_group_name).text.toString())
        assertEquals("战队聊天室", row.findViewById<TextView>(R.id.tv_chat_group_type).text.toString())
        assertTrue(row.findViewById<TextView>(R.id.tv_last_chat_msg).text.contains("："))
        // Others' messages the user hasn't read yet.
        assertTrue(row.findViewById<RedDotImageView>(R.id.iv_team_img).showRedDot)

        tap(row)
        var intent: Intent? = null
        waitUntil { intent = shadowOf(main).nextStartedActivity; intent?.component?.className == ChatRoomActivity::class.java.name }
        assertEquals(gid, intent!!.getStringExtra("chatId"))
    }

    @Test
    fun roomShowsHistorySendsAndReceivesPushedMessagesAndNotices() {
        val me = signIn("wx-chat-room")
        val other = stubLogin("chat-room-other")
        val room = openRoom()
        assertEquals("深圳一队", text(room, R.id.tv_title))
        assertTrue("大家准备好了吗" in texts(room))
        val rv = list(room, R.id.rv_chat)

        send(room, "  你好，我是新来的  ")
        waitUntil { messages(room).any { it.sender == me.uid.toString() } }
        val mine = messages(room).indexOfFirst { it.sender == me.uid.toString() }
        assertEquals("你好，我是新来的", texts(room)[mine])
        assertEquals(2, rv.adapter!!.getItemViewType(mine))
        assertEquals("", text(room, R.id.et_content))
        // The other user's app pulls it from the server.
        assertTrue(pullAll(other).any { it.getJSONObject("msg_box").getString("msg").contains("你好，我是新来的") })

        // The other user's message and a notice change reach the open room over the long connection.
        say(other, "欢迎")
        post(other, "chat/update", JSONObject().put("gid", gid).put("notice", "周六训练"))
        waitUntil { "欢迎" in texts(room) && messages(room).any { it.msg_type == 4 } }
        assertEquals(1, rv.adapter!!.getItemViewType(texts(room).lastIndexOf("欢迎")))
        assertEquals(3, rv.adapter!!.getItemViewType(messages(room).indexOfLast { it.msg_type == 4 }))
        // ... and are kept in this user's database.
        assertTrue(db { ChatRoomDatabase.getChatRoomMessageDao().getMessagesByRecver(gid) }.any { it.sender == other.uid.toString() })
    }

    @Test
    fun emptyMessagesAreNeitherSentNorShown() {
        val me = signIn("wx-chat-empty")
        val other = stubLogin("chat-empty-other")
        val room = openRoom()
        val before = messages(room).size

        send(room, "   ")
        assertEquals("输入内容不能为空", toast())
        // A message the server holds without a body is dropped as it is pulled.
        say(other, "", msg = "")
        say(other, "然后")
        waitUntil { "然后" in texts(room) }
        assertEquals(before + 1, messages(room).size)
        assertFalse(messages(room).any { it.sender == me.uid.toString() })
    }

    @Test
    fun laterPullsStartAfterTheLastSequenceHeld() {
        // More than one pull's worth (the server hands out 50 at a time) waits for a new user of the room.
        val other = stubLogin("chat-seq-other")
        repeat(51) { say(other, "第${it + 1}条") }
        signIn("wx-chat-seq")

        // The start and the list pull in turn, each after the sequence the one before left: the server's
        // first 50 of the room hold none of the newest, yet all arrive.
        chatList()
        val mine = { db { ChatRoomDatabase.getChatRoomMessageDao().getMessagesByRecver(gid) }.filter { it.sender == other.uid.toString() } }
        waitUntil { mine().any { it.content.contains("第51条") } }
        assertEquals(51, mine().size)
        assertEquals(db { ChatRoomDatabase.getChatRoomMessageDao().getMaxSvrSeq(gid) }, ChatRoomManager.getSeq())
    }

    @Test
    fun detailsShowTheRoomAndItsMembers() {
        val me = signIn("wx-chat-detail")
        val room = openRoom()
        tap(room.findViewById(R.id.oper_btn))
        val detail = next(room, ChatRoomDetailActivity::class.java)
        assertEquals("深圳一队", text(detail, R.id.tv_chat_group_name))
        waitUntil { text(detail, R.id.tv_chat_notice_content).isNotEmpty() && list(detail, R.id.rv_chat_person).adapter!!.itemCount > 1 }

        tap(detail.findViewById(R.id.tv_more_person))
        val members = next(detail, ChatRoomMemberListActivity::class.java)
        val rv = list(members, R.id.recyclerView)
        waitUntil { rv.adapter!!.itemCount > 1 && rv.childCount > 0 }
        assertEquals("队长阿杰", rv.getChildAt(0).findViewById<TextView>(R.id.tv_person_nick).text.toString())
        val server = JSONObject(OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${TestServer.port}/chat/member/list?gid=$gid&page_token=0&page_size=100")
            .header("uid", me.uid.toString()).header("session_key", me.session_key).build()).execute().body()!!.string())
        assertEquals(server.getJSONObject("data").getJSONArray("member_list").length(), rv.adapter!!.itemCount)
    }

    @Test
    fun blockedUsersMessagesStayHiddenUntilUnblocked() {
        signIn("wx-chat-block")
        val b = stubLogin("chat-block-b")
        val c = stubLogin("chat-block-c")
        val room = openRoom()
        say(b, "我是B")
        waitUntil { "我是B" in texts(room) }
        blockNewest(room)
        waitUntil { "我是B" !in texts(room) }
        assertEquals("已屏蔽该用户", toast())
        say(c, "我是C")
        waitUntil { "我是C" in texts(room) }
        blockNewest(room)
        waitUntil { "我是C" !in texts(room) }

        // A blocked user's new message reaches the database but not the room.
        val seq = say(b, "B又来了").getJSONObject("data").getLong("svr_seq")
        waitUntil { ChatRoomManager.getSeq() >= seq }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse("B又来了" in texts(room))

        tap(room.findViewById(R.id.oper_btn))
        val detail = next(room, ChatRoomDetailActivity::class.java)
        tap(detail.findViewById(R.id.tv_room_chat_detail_block_entry))
        val blockList = next(detail, BlockListActivity::class.java)
        val rv = list(blockList, R.id.recyclerView)
        waitUntil { rv.adapter!!.itemCount == 2 && rv.childCount == 2 }
        assertEquals(View.GONE, blockList.findViewById<View>(R.id.loading_container).visibility)
        val names = (0 until 2).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_block_userName).text.toString() }
        val bRow = names.indexOf(b.ves_user_info!!.nick_name)
        assertTrue(bRow >= 0)

        tap(rv.getChildAt(bRow).findViewById(R.id.btn_block_user_cancel))
        waitUntil { "B又来了" in texts(room) }
        assertTrue("我是B" in texts(room))
        assertFalse("我是C" in texts(room))
        waitUntil { rv.childCount == 1 }
        assertEquals(1, rv.adapter!!.itemCount)
        assertEquals(c.ves_user_info!!.nick_name, rv.getChildAt(0).findViewById<TextView>(R.id.tv_block_userName).text.toString())
    }

    @Test
    fun editedNoticeReachesTheServerDetailsAndRoom() {
        signIn("wx-chat-notice")
        val room = openRoom()
        tap(room.findViewById(R.id.oper_btn))
        val detail = next(room, ChatRoomDetailActivity::class.java)
        touch(detail.findViewById(R.id.rl_chat_notice))
        val edit = next(detail, EditChatRoomInfoActivity::class.java)
        assertEquals("群公告", text(edit, R.id.tv_title))
        assertEquals(text(detail, R.id.tv_chat_notice_content), text(edit, R.id.et_content))

        edit.findViewById<EditText>(R.id.et_content).setText("  决赛周日 14:00  ")
        tap(edit.findViewById(R.id.tv_commit))
        waitUntil { edit.isFinishing }
        assertEquals("更新成功", toast())
        waitUntil { text(detail, R.id.tv_chat_notice_content) == "决赛周日 14:00" }
        assertTrue(text(room, R.id.tv_notice_expand).contains("决赛周日 14:00"))
        waitUntil { db { ChatRoomDatabase.getChatRoomDao().queryRoom(gid) }?.notice == "决赛周日 14:00" }
    }
}
