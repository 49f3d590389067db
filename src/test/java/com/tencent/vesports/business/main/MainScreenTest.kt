package com.tencent.vesports.business.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.tencent.vesports.R
import com.tencent.vesports.TestServer
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.bean.account.resp.LoginResp
import com.tencent.vesports.base.simple.VesRefreshableRecyclerViewLayout
import com.tencent.vesports.base.view.BannerLayout
import com.tencent.vesports.base.view.RedDotImageView
import com.tencent.vesports.business.main.findMatch.FindMatchFragment
import com.tencent.vesports.business.main.guide.NewUserGuidePageFragment
import com.tencent.vesports.business.main.homepage.HomeMatchTabAllFragment
import com.tencent.vesports.business.main.homepage.HomeMatchTabSignFragment
import com.tencent.vesports.business.main.homepage.livecenter.LiveCenterActivity
import com.tencent.vesports.business.main.homepage.livecenter.LiveCenterFragment
import com.tencent.vesports.business.main.homepage.livecenter.LiveSubscribedFragment
import com.tencent.vesports.business.main.a.SCHEvent
import com.tencent.vesports.business.main.personalCenter.mySubActivity.MySubActivity
import com.tencent.vesports.business.web.BaseWebActivity
import com.tencent.vesports.business.live.LivePlayingActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.takusemba.spotlight.SpotlightView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import androidx.fragment.app.FragmentActivity
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

/** The main screen after login, as the app opens it, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val port = TestServer.port
    private val app get() = RuntimeEnvironment.getApplication()

    private fun call(path: String, body: String, session: LoginResp? = null): JSONObject {
        val request = Request.Builder().url("http://127.0.0.1:$port/$path")
            .post(RequestBody.create(MediaType.parse("application/json"), body))
        session?.let { request.header("session_key", it.session_key).header("uid", it.uid.toString()) }
        return JSONObject(OkHttpClient().newCall(request.build()).execute().body()!!.string())
    }

    /** Signs in as the app does: WeChat then the phone binding with the SMS code, or (visitor) the machine code. */
    private fun signIn(name: String, visitor: Boolean = false): LoginResp {
        val reply = call("account/login", """{"login_type":${if (visitor) 42 else 1},"code":"$name"}""")
        val login = Gson().fromJson(reply.getJSONObject("data").toString(), LoginResp::class.java)
        if (!visitor) {
            val phone = "139" + (10000000 + Math.floorMod(name.hashCode(), 89999999))
            val out = System.out
            val printed = ByteArrayOutputStream()
            System.setOut(PrintStream(printed, true))
            try {
                call("account/send_sms_code", """{"phone":"$phone"}""", login)
            } finally {
                System.setOut(out)
            }
            val code = Regex("验证码 (\\d{6})").find(printed.toString("UTF-8"))!!.groupValues[1]
            assertEquals(0, call("account/bind_phone", """{"phone":"$phone","sms_code":"$code"}""", login).getInt("code"))
        }
        AccountViewModelProvider.getAccountViewModel().onLoginSuccess(login)
        return login
    }

    @Before
    fun routeAndTapFromThisTest() {
        // ARouter keeps the run's first Application and starts screens on it; the tap debounce keeps the last
        // tap's time in a static field while the clock starts again with each test.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        Class.forName("com.tencent.vesports.utils.ViewUtilsKt").getDeclaredField("lastClickTime")
            .apply { isAccessible = true }.setLong(null, 0L)
    }

    /** The cached user keeps its real-name data over sign-ins (as the app does in one process): the next test starts without it. */
    @After
    fun forgetRealName() {
        AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value?.apply { isRealName = false; realName = ""; idNumber = "" }
    }

    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(view.performClick())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun <T : Any> waitFor(what: String, get: () -> T?): T {
        repeat(200) {
            idle()
            get()?.takeIf { it != false }?.let { return it }
            Thread.sleep(50)
        }
        fail("timed out waiting for $what")
        throw AssertionError()
    }

    private fun open(uri: String? = null): ActivityController<MainActivity> {
        val intent = Intent(app, MainActivity::class.java)
        uri?.let { intent.data = Uri.parse(it) }
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        repeat(5) { idle() }
        return controller
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nextStarted() = shadowOf(app).nextStartedActivity

    private fun <T : View> View.find(cls: Class<T>): List<T> = when {
        cls.isInstance(this) -> listOf(cls.cast(this)!!)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).find(cls) }
        else -> emptyList()
    }

    private fun homeList(main: MainActivity, cls: Class<out Fragment>): VesRefreshableRecyclerViewLayout {
        val home = main.supportFragmentManager.fragments.first { it is FindMatchFragment }
        return waitFor("${cls.simpleName}") { home.childFragmentManager.fragments.firstOrNull { cls.isInstance(it) }?.view }
            as VesRefreshableRecyclerViewLayout
    }

    private fun mainTabs(main: MainActivity) = main.findViewById<TabLayout>(R.id.main_tabs)

    @Test
    fun startShowsThreeTabsAndRunsTheStartChecks() {
        val login = signIn("main-start")
        call("user/auth_user_info_with_IDNumber", """{"name":"张三","id_number":"11010519491231002X"}""", login)
        val main = open().get()
        val tabs = mainTabs(main)
        assertEquals(listOf("比赛", "办赛", "我的"), (0 until tabs.tabCount).map { texts(tabs.getTabAt(it)!!.customView!!).single() })
        // the stand-in's version is newer than the app's: the update dialog
        waitFor("version dialog") { main.supportFragmentManager.findFragmentByTag("version") }
        // the red dots the stand-in holds for this user mark the "mine" tab
        waitFor("red dot") { (tabs.getTabAt(2)!!.customView as ViewGroup).getChildAt(0).let { it as RedDotImageView }.showRedDot }
        // the real-name state the server holds is kept on the user
        waitFor("real name") { AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value!!.realName == "张三" }
        main.onBackPressed()
        assertFalse(main.isFinishing)
    }

    @Test
    fun visitorOnMineTabIsSentToLogin() {
        val visitor = signIn("main-visitor", visitor = true)
        val main = open().get()
        mainTabs(main).getTabAt(2)!!.select()
        assertTrue(main.isFinishing)
        val login = waitFor("login") { nextStarted() }
        assertTrue(login.component!!.className, login.component!!.className.contains("Login"))
        // the sign-out reaches the server too (the run's earlier apps sign out as well: their calls land meanwhile)
        waitFor("session ended") { call("account/check_login", "{}", visitor).getInt("code") != 0 }
        Thread.sleep(1000)
    }

    @Test
    fun homeListsPageFromTheServerAndSignUpIsCheckedFirst() {
        signIn("main-lists")
        val main = open().get()
        val all = homeList(main, HomeMatchTabAllFragment::class.java)
        // five a page: the first page, then the rest on load-more, after which there is no more
        waitFor("first page") { all.getData().size == 5 }
        all.refreshLayout.autoLoadMore()
        waitFor("second page") { all.getData().size == 6 }
        assertFalse(all.refreshLayout.autoLoadMore())
        // a live row opens its live room
        tap(all.recyclerView.getChildAt(0))
        assertEquals("v1001", waitFor("live room") { shadowOf(main).nextStartedActivity }.getStringExtra("vid"))

        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val signing = homeList(main, HomeMatchTabSignFragment::class.java)
        waitFor("signing list") { texts(signing.recyclerView).contains("2024 春季城市赛") }
        assertEquals(1, signing.getData().size)
        // sign-up: the team limit is checked on the server, then the sign-up page opens
        tap(signing.recyclerView.getChildAt(0).findViewById(R.id.btn_game_operation))
        val web = waitFor("sign-up page") { shadowOf(main).nextStartedActivity }
        assertEquals(BaseWebActivity::class.java.name, web.component!!.className)
        assertTrue(web.extras.toString(), web.extras.toString().contains("signup/index.html?gameId=gp&tournamentId=t1001"))
    }

    @Test
    fun homeBannerClickOpensTheWebPageItNames() {
        signIn("main-banner-click")
        val main = open().get()
        val banner = main.findViewById<BannerLayout>(R.id.main_banner)
        // published banners within their time window, in their sort order
        waitFor("banners") { banner.titles.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("春季城市赛报名", "春季赛小组赛直播"), banner.titles)
        val pager = banner.find(androidx.viewpager.widget.ViewPager::class.java).single()
        tap(pager.getChildAt(0))
        val web = waitFor("web page") { shadowOf(main).nextStartedActivity }
        assertEquals(BaseWebActivity::class.java.name, web.component!!.className)
        assertTrue(web.extras.toString(), web.extras.toString().contains("match_introduce/index.html?tournamentId=t1001&gameId=gp"))
    }

    @Test
    fun homeListShowsTheErrorWhenTheServerIsDown() {
        signIn("main-down")
        val main = open().get()
        val all = homeList(main, HomeMatchTabAllFragment::class.java)
        waitFor("first page") { all.getData().size == 5 }
        TestServer.down {
            (main.supportFragmentManager.fragments.first { it is FindMatchFragment }.view as SmartRefreshLayout).autoRefresh()
            waitFor("error") { texts(all.recyclerView).contains("加载失败，请稍后重试") }
            Unit
        }
    }

    private fun liveCenterFromMine(): LiveCenterActivity {
        val main = open().get()
        mainTabs(main).getTabAt(2)!!.select()
        idle()
        tap(main.findViewById(R.id.my_book_tv))
        val intent = waitFor("live center") { shadowOf(main).nextStartedActivity }
        assertEquals(1, intent.getIntExtra("selected_tab", -1))
        val center = Robolectric.buildActivity(LiveCenterActivity::class.java, intent).setup().get()
        repeat(5) { idle() }
        return center
    }

    private fun liveCenterList(center: FragmentActivity, cls: Class<out Fragment>): VesRefreshableRecyclerViewLayout =
        waitFor(cls.simpleName) { center.supportFragmentManager.fragments.firstOrNull { cls.isInstance(it) }?.view }
            as VesRefreshableRecyclerViewLayout

    @Test
    fun liveCenterFromMineListsTheSubscribedLives() {
        val login = signIn("main-subscribed")
        // subscribed in the live room (the stand-in's own call)
        call("message/subscription", """{"business_id":"v1001","category":1}""",
            login)
        val center = liveCenterFromMine()
        val subscribed = liveCenterList(center, LiveSubscribedFragment::class.java)
        waitFor("subscribed") { subscribed.getData().size == 1 }
        assertTrue(texts(subscribed.recyclerView).toString(), texts(subscribed.recyclerView).any { it.contains("春季赛") })
        // the other tab: the lives on now
        center.window.decorView.find(TabLayout::class.java).single().getTabAt(0)!!.select()
        val live = liveCenterList(center, LiveCenterFragment::class.java)
        waitFor("live now") { live.getData().size == 2 }
    }

    @Test
    fun liveCenterWithoutSubscriptionsShowsTheEmptyState() {
        signIn("main-no-subscriptions")
        val center = liveCenterFromMine()
        val subscribed = liveCenterList(center, LiveSubscribedFragment::class.java)
        waitFor("empty") { texts(subscribed.recyclerView).contains(app.getString(R.string.tip_no_data)) }
    }

    @Test
    fun deepLinksToMainSelectTheMineTabAndItsList() {
        signIn("main-links")
        val pages = mutableListOf<Int>()
        LiveEventBus.get(SCHEvent::class.java).observeForever { pages += it.tabIndex }
        val controller = open("xgscheme://com.tencent.vesports/main/main?my_chat_list")
        assertEquals(2, mainTabs(controller.get()).selectedTabPosition)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("xgscheme://com.tencent.vesports/main/main?my_system_list")))
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("xgscheme://com.tencent.vesports/main/main?my_match_list")))
        idle()
        assertEquals(listOf(1, 2, 0), pages)
    }

    @Test
    fun h5DeepLinkOpensTheWebPage() {
        signIn("main-h5")
        open("xgscheme://com.tencent.vesports/h5?url=https://web.example/news.html")
        val web = waitFor("web page") { nextStarted() }
        assertEquals(BaseWebActivity::class.java.name, web.component!!.className)
        assertTrue(web.extras.toString(), web.extras.toString().contains("jumpUrl=https"))
    }

    @Test
    fun stopServiceDeepLinkShowsTheServersNotice() {
        signIn("main-stop")
        val controller = open("xgscheme://com.tencent.vesports/ves/system/stop_service")
        waitFor("notice") { controller.get().supportFragmentManager.findFragmentByTag("app_stop_service") }
        // Rotated, the screen brings the notice back with its text.
        controller.recreate()
        val dialog = waitFor("notice") { controller.get().supportFragmentManager.findFragmentByTag("app_stop_service")?.view }
        assertTrue(texts(dialog).toString(), texts(dialog).contains("停服维护公告"))
    }

    @Test
    fun otherDeepLinkGoesThroughTheRouterToMySubscriptions() {
        val login = signIn("main-router")
        call("message/subscription", """{"business_id":"v1002","category":1}""", login)
        open("xgscheme://com.tencent.vesports/user/subscribe_list")
        val intent = waitFor("router") { nextStarted() }
        assertEquals(MySubActivity::class.java.name, intent.component!!.className)
        val mySub = Robolectric.buildActivity(MySubActivity::class.java, intent).setup().get()
        val list = mySub.findViewById<RecyclerView>(R.id.rv_my_sub)
        waitFor("subscriptions") { texts(list).any { it.contains("私密直播") } }
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun newUserGuideWalksTheTabsOnce() {
        signIn("main-guide")
        val main = open().get()
        val spotlight = waitFor("guide") { main.window.decorView.find(SpotlightView::class.java).singleOrNull() }
        fun next() = tap(spotlight.findViewById(R.id.btn_i_know))
        next()
        assertEquals(0, mainTabs(main).selectedTabPosition)
        next()
        assertEquals(1, mainTabs(main).selectedTabPosition)
        next()
        assertEquals(0, mainTabs(main).selectedTabPosition)
        waitFor("guide gone") { main.window.decorView.find(SpotlightView::class.java).isEmpty() }
        // shown once
        val again = open().get()
        assertTrue(again.supportFragmentManager.fragments.none { it is NewUserGuidePageFragment })
    }
}
