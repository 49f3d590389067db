package com.tencent.vesports.business.live

import org.junit.Rule
import com.tencent.vesports.FreshApp
import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.media.AudioManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.tencent.protocol.tga.chatMsg.ChatMsg
import com.tencent.protocol.tga.expressmsg.BusinessType
import com.tencent.smtt.sdk.WebView
import com.tencent.tga.connection.info.Sessions
import com.tencent.vesports.R
import com.tencent.vesports.TestServer
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.base.LiveSettings
import com.tencent.vesports.bean.account.resp.LoginResp
import com.tencent.vesports.business.share.ShareDialog
import com.tencent.vesports.business.web.WebJsBridge
import com.tencent.vesports.net.OtherClient
import com.tencent.vesports.net.idleUntil
import com.tencent.vesports.net.stubGet
import com.tencent.vesports.net.stubLogin
import com.tencent.vesports.url.UrlConfig
import com.squareup.wire.Wire
import master.flame.danmaku.tga.danmaku.model.BaseDanmaku
import master.flame.danmaku.tga.ui.widget.DanmakuSurfaceView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** The live room, opened as a live item opens it, against the API stand-in and its long connection. */
@RunWith(RobolectricTestRunner::class)
class LivePlayingTest {
    @get:Rule val fresh = FreshApp()

    private lateinit var me: LoginResp
    private val rooms = mutableMapOf<Activity, org.robolectric.android.controller.ActivityController<LivePlayingActivity>>()

    @Before
    fun signIn() {
        TestServer.port
        LiveRoomState.isFullScreen = false
        LiveRoomState.paused = false
        Sessions.globalSession().access_token = ByteArray(0)
        me = stubLogin("live-${System.nanoTime()}", 1)
        AccountViewModelProvider.getAccountViewModel().onLoginSuccess(me)
        idleUntil { Sessions.globalSession().access_token.isNotEmpty() }
        listOf("https://live.example/v1001_hd.flv", "https://live.example/v1001_sd.flv", "https://live.example/v1002.m3u8").forEach {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it), ShadowMediaPlayer.MediaInfo(0, 10))
        }
    }

    /** Rooms left open would take the next test's room events too. */
    @After
    fun closeRooms() = rooms.values.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }

    /** Opens the room as a live item does: LivePlayingActivity.start from the screen that shows it. */
    private fun openRoom(vid: String): LivePlayingActivity {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        LivePlayingActivity.start(home, vid)
        // The window is laid out before the room's data comes, as on a device.
        val controller = Robolectric.buildActivity(LivePlayingActivity::class.java, shadowOf(home).nextStartedActivity).create().visible()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val room = controller.start().postCreate(null).resume().get()
        rooms[room] = controller
        idleUntil { room.text(R.id.live_title) == LiveRoomState.playInfo?.title }
        return room
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun popup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

    private fun RecyclerView.clickRow(text: String) {
        measure(0, 0); layout(0, 0, 1000, 2000)
        (0 until childCount).map { getChildAt(it) }.first { row ->
            (row as? TextView ?: row.findViewById<TextView?>(R.id.def_name) ?: row.findViewById(R.id.hotword_item)).text.contains(text)
        }.let { (it.findViewById<View?>(R.id.hotword_item) ?: it).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun chatLines(room: Activity): List<String> {
        val list = room.findViewById<RecyclerView>(R.id.chat_recycler_view) ?: return emptyList()
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { (list.getChildAt(it).findViewById<TextView>(R.id.chat_context)).text.toString() }
    }

    /** Types into the chat box's popup and presses the keyboard's send key. */
    private fun sendChat(room: Activity, text: String) {
        room.click(R.id.edit_text_tv)
        val edit = popup().findViewById<EditText>(R.id.preview_edit_text)
        edit.setText(text)
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The messages of room v1001 on the server, oldest first. */
    private fun recentMessages(): List<String> {
        val reply = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url("http://127.0.0.1:${TestServer.port}/live/get_recent_msg")
            .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), """{"vid":"v1001"}""")).build()).execute().body()!!.string()
        val list = org.json.JSONObject(reply).getJSONObject("data").getJSONArray("msg_list")
        return List(list.length()) { list.getJSONObject(it).getString("msg_content") }
    }

    private fun lastRecentMessage(): String = recentMessages().last()

    private fun danmakus(room: Activity): List<BaseDanmaku> {
        val view = room.findViewById<ViewGroup>(R.id.video_view).let { v -> (0 until v.childCount).map { v.getChildAt(it) } }
            .filterIsInstance<DanmakuSurfaceView>().single()
        @Suppress("UNCHECKED_CAST")
        return DanmakuSurfaceView::class.java.getDeclaredField("danmakus").apply { isAccessible = true }.get(view) as List<BaseDanmaku>
    }

    @Test
    fun watchPlaysTheStreamSwitchesDefinitionAndScreen() {
        val room = openRoom("v1001")
        assertEquals("直播中", room.text(R.id.live_status))
        idleUntil { room.text(R.id.define_tv) == "高清" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(View.GONE, room.findViewById<View>(R.id.anim_loading).visibility)

        room.click(R.id.define_tv)
        popup().findViewById<RecyclerView>(R.id.def_list_view).clickRow("标清")
        assertEquals("标清", room.text(R.id.define_tv))
        assertEquals("sd", LiveSettings.getDefine(room))

        Thread.sleep(600) // clicks closer together are dropped (ClickThrottle)
        room.click(R.id.live_control)
        assertEquals(View.VISIBLE, room.findViewById<View>(R.id.iv_play_center).visibility)
        room.click(R.id.iv_play_center)
        assertEquals(View.GONE, room.findViewById<View>(R.id.iv_play_center).visibility)

        room.click(R.id.switch_mode)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, room.requestedOrientation)
        // Full screen shows the danmaku switch and its settings and hides share; upright again reverses it.
        val fullScreenOnly = listOf(R.id.danma_switch_iv, R.id.danma_setting_iv, R.id.share_iv)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), fullScreenOnly.map { room.findViewById<View>(it).visibility })
        val audio = room.getSystemService(AudioManager::class.java)
        val before = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        val video = room.findViewById<View>(R.id.video_view)
        val x = room.resources.displayMetrics.widthPixels * 0.75f
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 600f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f)
            .forEachIndexed { i, (action, y) -> video.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x, y, 0)) }
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > before)
        room.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, room.requestedOrientation)
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), fullScreenOnly.map { room.findViewById<View>(it).visibility })
        assertFalse(room.isFinishing)
    }

    private fun Activity.room(id: Int) = Rect().also { assertTrue(findViewById<View>(id).getGlobalVisibleRect(it)) }

    /** Every control the room shows over the video has room on screen inside the video. */
    private fun assertControlsInside(room: Activity) {
        val video = room.room(R.id.video_view)
        fun check(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view.isClickable) assertTrue(video.contains(Rect().also { assertTrue(view.getGlobalVisibleRect(it)) }))
            (view as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { check(group.getChildAt(it)) } }
        }
        check(room.findViewById(R.id.controller_view))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun publicRoomShowsItsChatBelowTheVideoAndItsControlsInsideIt() {
        val room = openRoom("v1001")
        idleUntil { room.text(R.id.define_tv) == "高清" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(View.GONE, room.findViewById<View>(R.id.token_container).visibility)
        val videoBottom = room.room(R.id.video_view).bottom
        for (id in listOf(R.id.live_tabs, R.id.live_pager, R.id.subscibe_btn)) assertTrue(room.room(id).top >= videoBottom)
        assertControlsInside(room)

        room.click(R.id.switch_mode)
        RuntimeEnvironment.setQualifiers("+land")
        rooms.getValue(room).configurationChange(RuntimeEnvironment.getApplication().resources.configuration)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(1920, room.room(R.id.video_view).width())
        assertControlsInside(room)
    }

    @Test
    fun privateRoomRefusesAWrongSecretKeyAndOpensWithTheRightOne() {
        val room = openRoom("v1002")
        idleUntil { room.findViewById<View>(R.id.token_container).visibility == View.VISIBLE }
        val key = room.findViewById<EditText>(R.id.key_input)
        key.setText("123456")
        idleUntil { room.findViewById<View>(R.id.error_hint).visibility == View.VISIBLE }
        assertEquals("", key.text.toString())
        assertEquals(View.GONE, room.findViewById<View>(R.id.video_view).visibility)

        key.setText("888888")
        idleUntil { room.findViewById<View>(R.id.token_container).visibility == View.GONE }
        assertEquals(View.VISIBLE, room.findViewById<View>(R.id.video_view).visibility)
        idleUntil { room.text(R.id.define_tv) == "标清" }
    }

    @Test
    fun chatShowsRecentMessagesAndSendsToTheOthersInTheRoom() {
        OtherClient(stubLogin("live-other-${System.nanoTime()}")).use { other ->
            other.auth()
            stubGet(other.user, "live/get_play_info?vid=v1001")
            val room = openRoom("v1001")
            idleUntil { chatLines(room).any { it.endsWith("欢迎来到直播间") } }

            sendChat(room, "大家好")
            idleUntil { chatLines(room).any { it.endsWith("大家好") } }
            val msg = Wire().parseFrom(other.nextPush(BusinessType.BUSINESS_TYPE_ROOM_CHAT_NOTIFY).content.toByteArray(), ChatMsg::class.java)
            assertEquals("大家好", msg.text_msg.utf8())
            assertEquals(me.uid.toString(), msg.uid.utf8())
        }
    }

    @Test
    fun emptyChatMessageIsNotSent() {
        val room = openRoom("v1001")
        idleUntil { chatLines(room).isNotEmpty() }
        val lines = chatLines(room)
        val last = lastRecentMessage()
        sendChat(room, "   ")
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(lines, chatLines(room))
        assertEquals(last, lastRecentMessage())
    }

    @Test
    fun aKeptDraftIsSentOnceByTheSendButton() {
        val room = openRoom("v1001")
        idleUntil { chatLines(room).isNotEmpty() }
        room.click(R.id.edit_text_tv)
        popup().findViewById<EditText>(R.id.preview_edit_text).setText("草稿 ${System.nanoTime()}")
        val draft = popup().findViewById<EditText>(R.id.preview_edit_text).text.toString()
        popup().findViewById<View>(R.id.empty_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        room.click(R.id.send_iv)
        idleUntil { lastRecentMessage() == draft }
        Thread.sleep(3100) // past the room's one send per 3 seconds
        room.click(R.id.send_iv)
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, recentMessages().count { it == draft })
    }

    @Test
    fun theFirstWatchTimeReportCountsTheMinuteSinceTheRoomOpened() {
        openRoom("v1001")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        fun stays(): List<Long> {
            val reply = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url("http://127.0.0.1:${TestServer.port}/report/received").build())
                .execute().body()!!.string()
            val reports = org.json.JSONObject(reply).getJSONArray("reports")
            return List(reports.length()) { reports.getJSONObject(it) }
                .filter { it.optString("action") == "timeline" && it.optString("uid") == me.uid.toString() }
                .map { it.getString("staytime").toLong() }
        }
        idleUntil { stays().isNotEmpty() }
        val reported = stays()
        assertTrue(reported.toString(), reported.all { it in 0..120000 })
    }

    @Test
    fun danmakuShowsChatOverTheVideoStyledByItsSettings() {
        val room = openRoom("v1001")
        room.click(R.id.switch_mode)
        room.click(R.id.danma_setting_iv)
        popup().findViewById<RadioButton>(R.id.danmu_setting_size3).performClick()
        assertEquals(16, LiveSettings.getDanmuSize(room))

        room.click(R.id.hot_word_tv)
        val dialog = room.supportFragmentManager.findFragmentByTag("hotWord") as androidx.fragment.app.DialogFragment
        dialog.requireDialog().findViewById<RecyclerView>(R.id.hot_word_recycler_view).clickRow("666")
        idleUntil { lastRecentMessage() == "666" }
        idleUntil { danmakus(room).any { it.text == "666" } }
        val danmaku = danmakus(room).first { it.text == "666" }
        assertEquals(16 * room.resources.displayMetrics.density, danmaku.textSize, 1f)

        // Switched off, the danmaku on screen go.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Thread.sleep(600) // clicks closer together are dropped (ClickThrottle)
        val switchArt = room.findViewById<ImageView>(R.id.danma_switch_iv).drawable
        val onArt = switchArt.current
        room.click(R.id.danma_switch_iv)
        assertTrue(danmakus(room).none { it.text == "666" })
        assertNotSame(onArt, switchArt.current) // the switch's art follows its state
    }

    @Test
    fun theControlsHideAgainOnceTheHotWordDialogCloses() {
        val room = openRoom("v1001")
        room.click(R.id.switch_mode)
        room.click(R.id.hot_word_tv)
        (room.supportFragmentManager.findFragmentByTag("hotWord") as androidx.fragment.app.DialogFragment).dismiss()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        val controls = room.findViewById<ViewGroup>(R.id.controller_view)
        assertEquals(View.GONE, controls.findViewById<View>(R.id.top_view).visibility)
    }

    @Test
    fun scheduleTabLoadsTheSchedulePageWithTheJsBridge() {
        val room = openRoom("v1001")
        room.findViewById<TabLayout>(R.id.live_tabs).getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = room.findViewById<ViewPager2>(R.id.live_pager)
        val schedule = room.supportFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(2))!!
        val web = schedule.requireView().findViewById<WebView>(R.id.web_view)
        assertEquals(2, pager.currentItem)
        assertEquals(UrlConfig.matchLiveDetailUrl.format("t1001", "gp", "1"), shadowOf(web).lastLoadedUrl)
        assertTrue(shadowOf(web).getJavascriptInterface("vEsportsJsReceiver") is WebJsBridge)
    }

    @Test
    fun subscribeAndShareTheRoom() {
        val room = openRoom("v1001")
        room.click(R.id.subscibe_btn)
        idleUntil { room.text(R.id.subscibe_btn) == "订阅成功" }
        assertTrue(stubGet(me, "live/get_play_info?vid=v1001").getJSONObject("data").getBoolean("is_subscription"))
        // A pro event shares through its share page in the background web view.
        room.click(R.id.share_iv)
        assertEquals(UrlConfig.shareStatusUrl.format("t1001", "gp", "single"), shadowOf(room.findViewById<WebView>(R.id.background_webview)).lastLoadedUrl)

        rooms.getValue(room).pause().stop().destroy()
        val other = openRoom("v1002")
        other.findViewById<EditText>(R.id.key_input).setText("888888")
        idleUntil { other.findViewById<View>(R.id.token_container).visibility == View.GONE }
        // WeChat installed on the device takes the link and answers the app's WeChat entry.
        com.tencent.vesports.business.account.AccountTestSupport.install("com.tencent.mm")
        other.click(R.id.share_iv)
        val share = other.supportFragmentManager.findFragmentByTag("share") as ShareDialog
        share.requireDialog().findViewById<View>(R.id.tv_wx_session).performClick()
        var answer: android.content.Intent? = null
        idleUntil {
            answer = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            answer?.component?.className == com.tencent.vesports.wxapi.WXEntryActivity::class.java.name
        }
        val resp = com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp(answer!!.extras!!)
        assertEquals(com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_OK, resp.errCode)
    }

    @Test
    fun pushedViewerCountAndRoomChangesReachTheRoom() {
        val room = openRoom("v1001")
        OtherClient(stubLogin("live-viewer-${System.nanoTime()}")).use { other ->
            other.auth()
            stubGet(other.user, "live/get_play_info?vid=v1001")
            idleUntil { room.text(R.id.online_num_tv).contains("2") }
        }
        try {
            TestServer.server.setLiveStatus("v1001", 3)
            idleUntil { room.text(R.id.live_status) == "已结束" }
        } finally {
            TestServer.server.setLiveStatus("v1001", 1)
        }
    }
}
