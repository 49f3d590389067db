package com.tencent.vesports.business.web

import android.app.Activity
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.smtt.sdk.WebView
import com.tencent.vesports.R
import com.tencent.vesports.TestServer
import com.tencent.vesports.bean.account.resp.LoginResp
import com.tencent.vesports.business.account.login.LoginActivity
import com.tencent.vesports.business.chat.ChatRoomActivity
import com.tencent.vesports.business.identityAuthen.gamebinding.GameBindingActivity
import com.tencent.vesports.business.identityAuthen.privacy.IdentityPrivacyActivity
import com.tencent.vesports.business.identityAuthen.realName.RealNameAuthenActivity
import com.tencent.vesports.business.live.LivePlayingActivity
import com.tencent.vesports.business.permission.PermissionDialog
import com.tencent.vesports.business.share.ShareDialog
import com.tencent.vesports.url.UrlConfig
import com.tencent.vesports.wxapi.WXEntryActivity
import java.io.ByteArrayOutputStream
import java.io.File
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The JS bridge as a page calls it (vEsportsJsReceiver), with JSON the test makes, in the web container. */
@RunWith(RobolectricTestRunner::class)
class WebJsBridgeTest {
    private val page = "http://127.0.0.1:${TestServer.port}/test/page.html"
    private lateinit var login: LoginResp
    private lateinit var activity: BaseWebActivity
    private lateinit var bridge: WebJsBridge

    @Before
    fun openPage() {
        login = WebTestSupport.signIn(2)
        WebTestSupport.routeFromThisApp()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity = Robolectric.buildActivity(BaseWebActivity::class.java,
            Intent(app, BaseWebActivity::class.java).putExtra("webUrl", page)).setup().get()
        bridge = web().getJavascriptInterface("vEsportsJsReceiver") as WebJsBridge
    }

    private fun web() = shadowOf(activity.findViewById<WebView>(R.id.web_view))

    /** What the page's callback got, i.e. the last javascript: URL the container loaded. */
    private fun awaitCallback(fn: String): String =
        WebTestSupport.await { web().lastLoadedUrl.takeIf { it.startsWith("javascript:$fn(") } }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun clickText(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(root)!!.performClick()
        WebTestSupport.await { true }
    }

    private fun latestToast(): String = latestToastOrNull()!!

    private fun dataUrl(): String {
        val out = ByteArrayOutputStream()
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, out)
        return "data:image/png;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    private fun shareDialog(): ShareDialog = WebTestSupport.await {
        activity.supportFragmentManager.findFragmentByTag("share") as? ShareDialog
    }

    @Test
    fun navigationOpensAPageSetsTheTitleBarAndCloses() {
        bridge.openWeb("""{"url":"$page?next=1","isFullScreen":false,"isRefreshWhenAppear":true}""")
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(BaseWebActivity::class.java.name, opened.component?.className)
        assertEquals("$page?next=1", opened.getStringExtra("webUrl"))
        assertTrue(opened.getBooleanExtra("isRefresh", false))

        bridge.setNavigationInfo("""{"title":"报名","shareClickScript":"onShare()","backClickScript":"onBack()"}""")
        assertEquals("报名", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        val share = activity.findViewById<View>(R.id.oper_btn)
        assertEquals(View.VISIBLE, share.visibility)
        share.performClick()
        assertEquals("javascript:onShare()", web().lastLoadedUrl)
        activity.findViewById<View>(R.id.btn_back).performClick()
        assertEquals("javascript:onBack()", web().lastLoadedUrl)
        assertFalse(activity.isFinishing)

        bridge.closeWeb()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun userInfoIsHandedBackToThePage() {
        assertEquals(login.session_key, bridge.getSessionId())
        assertEquals(login.uid.toString(), bridge.getUid())
        assertEquals("2", bridge.getAcctype())
        assertEquals(login.uid, JSONObject(bridge.getUserInfo()).getLong("uid"))
        assertEquals("", bridge.getChannelId())

        bridge.copyToPasteboard("邀请码 8848")
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("邀请码 8848", clipboard.primaryClip!!.getItemAt(0).text.toString())

        assertTrue(bridge.areNotificationsEnabled())
        shadowOf(activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        assertFalse(bridge.areNotificationsEnabled())
    }

    @Test
    fun uiToastsLoadingPickersAndScreenMode() {
        bridge.showToast("已保存", 1)
        assertTrue(latestToast().contains("已保存"))

        bridge.showLoading("加载中")
        val loading = activity.findViewById<View>(R.id.loading_container)
        assertEquals(View.VISIBLE, loading.visibility)
        assertTrue(texts(loading).contains("加载中"))
        bridge.hideLoading()
        assertEquals(View.GONE, loading.visibility)

        bridge.showDatePicker(0, "onDate")
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        val date = JSONObject(awaitCallback("onDate").substringAfter("('").substringBeforeLast("')"))
        assertEquals(0, date.getInt("code"))
        assertTrue(date.getJSONObject("content").getLong("timeStamp") > 0)

        bridge.showSelectView("""{"selectIndex":0,"items":[{"key":"a","text":"单排"},{"key":"b","text":"四排"}]}""", "onSelect")
        val sheet = ShadowDialog.getLatestDialog()
        val list = WebTestSupport.await { sheet.findViewById<View>(R.id.fl_dialog_content)?.let { findList(it) } }
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        clickText(list, "四排")
        sheet.findViewById<View>(R.id.btn_dialog_confirm).performClick()
        assertEquals("""javascript:onSelect('{"code":0,"content":{"selectIndex":1}}')""", awaitCallback("onSelect"))

        bridge.switchScreen(0)
        assertEquals(Color.WHITE, activity.findViewById<TextView>(R.id.tv_title).currentTextColor)
        bridge.switchScreen(1)
        assertEquals(Color.BLACK, activity.findViewById<TextView>(R.id.tv_title).currentTextColor)

        shadowOf(activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        bridge.showPushPrivacyGuideIfNeed(60)
        assertTrue(WebTestSupport.await { activity.supportFragmentManager.fragments.firstOrNull { it is PermissionDialog } } != null)
    }

    private fun findList(v: View): RecyclerView? = when (v) {
        is RecyclerView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findList(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun sharesOpenTheShareSheetAndReachTheSharingApp() {
        bridge.shareLink("""{"dialogTitle":"分享赛事","title":"春季赛","description":"来报名","linkUrl":"$page","iconUrl":"$page.png"}""")
        var dialog = shareDialog()
        assertTrue(texts(dialog.requireView()).contains("分享赛事"))
        dialog.requireView().findViewById<View>(R.id.tv_qq_session).performClick()
        WebTestSupport.await { true }
        // The QQ stand-in answers as QQ's SDK does where QQ is absent.
        assertEquals("未安装QQ,请先安装QQ", latestToast())

        // With WeChat installed, an image share goes to it, which answers the app's entry activity.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        bridge.shareImage("""{"dialogTitle":"海报","title":"t","description":"d","imageBase64":"${dataUrl()}"}""")
        shareDialog().requireView().findViewById<View>(R.id.tv_wx_session).performClick()
        val answer = WebTestSupport.nextStarted()
        assertEquals(WXEntryActivity::class.java.name, answer.component?.className)
        assertEquals(SendMessageToWX.TYPE, answer.getIntExtra(BaseResp.EXTRA_TYPE, 0))
        WebTestSupport.await { activity.supportFragmentManager.findFragmentByTag("share")?.let { null } ?: true }

        bridge.shareImage("""{"dialogTitle":"海报","title":"t","description":"d","imageBase64":"${dataUrl()}"}""", "onShareClosed")
        dialog = shareDialog()
        assertTrue(dialog.requireView().findViewById<View>(R.id.iv_img) != null)
        dialog.requireView().findViewById<View>(R.id.tv_cancel).performClick()
        assertEquals("""javascript:onShareClosed('{"code": 1001, "errorMsg": "分享界面关闭"}')""", awaitCallback("onShareClosed"))

        bridge.openWebShareGenerator("""{"url":"$page?poster=1"}""")
        val background = activity.findViewById<WebView>(R.id.background_webview)
        assertEquals("$page?poster=1", shadowOf(background).lastLoadedUrl)
        assertEquals(View.VISIBLE, background.visibility)
        bridge.takeSnapshotAndShare("""{"dialogTitle":"截图","title":"t","description":"d","imageBase64":"","imgWidth":20,"imgHeight":20}""")
        WebTestSupport.await { (activity.supportFragmentManager.findFragmentByTag("share") as? ShareDialog)?.takeIf { texts(it.requireView()).contains("截图") } }
        assertEquals(View.GONE, background.visibility)
    }

    @Test
    fun launchesOpenTheirScreensAndResultsReachThePage() {
        bridge.lanchAuthKey("""{"auth_id":"a1"}""", "onAuthKey")
        var request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(IdentityPrivacyActivity::class.java.name, request.intent.component?.className)
        assertEquals("""{"auth_id":"a1"}""", request.intent.getStringExtra("authKeyReq"))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("result", """{"code":0}"""))
        shadowOf(activity).clearNextStartedActivities()
        assertEquals("""javascript:onAuthKey('{"code":0}')""", web().lastLoadedUrl)

        bridge.lanchBindGame("""{"game_id":"gp"}""", "onBound")
        request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GameBindingActivity::class.java.name, request.intent.component?.className)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("result", "bound"))
        shadowOf(activity).clearNextStartedActivities()
        assertEquals("javascript:onBound('bound')", web().lastLoadedUrl)

        bridge.lanchAuthId("onAuthId")
        request = WebTestSupport.await { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(RealNameAuthenActivity::class.java.name, request.intent.component?.className)
        assertTrue(request.intent.getBooleanExtra("face_identification", false))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("result", "face-ok"))
        shadowOf(activity).clearNextStartedActivities()
        assertEquals("javascript:onAuthId('face-ok')", web().lastLoadedUrl)

        bridge.lanchLivePlaying("v1001")
        var started = shadowOf(activity).nextStartedActivity
        assertEquals(LivePlayingActivity::class.java.name, started.component?.className)
        assertEquals("v1001", started.getStringExtra("vid"))

        bridge.launchChatRoom("""{"chatType":"1","gid":"g-42","teamId":""}""")
        started = WebTestSupport.await { shadowOf(activity).nextStartedActivity }
        assertEquals(ChatRoomActivity::class.java.name, started.component?.className)
        assertEquals("g-42", started.getStringExtra("chatId"))

        bridge.launchFeedback()
        started = shadowOf(activity).nextStartedActivity
        assertEquals(UrlConfig.supportUrl, started.getStringExtra("webUrl"))
        assertEquals("帮助与反馈", started.getStringExtra("title"))

        bridge.logout()
        assertEquals(LoginActivity::class.java.name, WebTestSupport.nextStarted().component?.className)
        assertTrue(activity.isFinishing)
        // The server ends the session as well.
        WebTestSupport.await { true.takeIf { !WebTestSupport.sessionValid(login) } }
    }

    @Test
    fun downloadsAndImagesAreSavedAndEventsReachTheApp() {
        val url = "http://127.0.0.1:${TestServer.port}/download/vesports.apk"
        bridge.downloadFile("""{"fileUrl":"$url","fileName":"pkg.apk"}""")
        val file = File(activity.getExternalFilesDir(""), "pkg.apk")
        WebTestSupport.await { latestToastOrNull()?.takeIf { it.contains("下载成功") } }
        assertTrue(latestToast().contains(file.path))
        assertTrue(file.length() > 0)

        bridge.saveImage("poster.png", dataUrl())
        val image = File(activity.filesDir, "images/poster.png")
        assertEquals(4, BitmapFactory.decodeFile(image.path).width)

        var event: H5Event? = null
        LiveEventBus.get(H5Event::class.java).observeForever { event = it }
        bridge.notifyEvent("""{"type":"${H5Event.TYPE_SUBSCRIBE_SUCCESS}","data":{"vid":"v1001"}}""")
        WebTestSupport.await { event }
        assertEquals(H5Event.TYPE_SUBSCRIBE_SUCCESS, event!!.type)
        assertEquals("v1001", event!!.data!!.getString("vid"))
    }

    private fun latestToastOrNull(): String? =
        ShadowToast.getLatestToast()?.let { toast -> toast.view?.let { texts(it).joinToString() } ?: ShadowToast.getTextOfLatestToast() }

    @Test
    fun malformedJsonFromAPageChangesNothing() {
        bridge.setNavigationInfo("{title:")
        bridge.shareLink("not json")
        assertEquals("", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertNull(activity.supportFragmentManager.findFragmentByTag("share"))
        listOf<() -> Unit>({ bridge.downloadFile("{fileUrl") }, { bridge.notifyEvent("oops") }).forEach {
            try {
                it(); fail("expected the page to get an error")
            } catch (e: JSONException) {
            }
        }
        assertFalse(activity.isFinishing)
    }
}
