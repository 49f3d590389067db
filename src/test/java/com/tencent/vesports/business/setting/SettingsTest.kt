package com.tencent.vesports.business.setting

import com.tencent.vesports.business.account.AccountTestSupport.touch
import org.junit.Rule
import com.tencent.vesports.FreshApp
import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.provider.Settings
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import androidx.recyclerview.widget.RecyclerView
import com.tencent.vesports.R
import com.tencent.vesports.TestServer
import com.tencent.vesports.appvm.VesAppViewModel
import com.tencent.vesports.base.VesDialog
import com.tencent.vesports.base.view.RedDotTextView
import com.tencent.vesports.bean.account.resp.LoginResp
import com.tencent.vesports.business.account.login.LoginActivity
import com.tencent.vesports.business.account.login.widget.PrivacyPolicyUpdateDialog
import com.tencent.vesports.business.setting.agreement.AgreementListActivity
import com.tencent.vesports.business.setting.widget.SettingsItem
import com.tencent.vesports.business.splash.guidance.GuidanceActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.shadows.ShadowDialog
import com.tencent.vesports.business.account.loginkeep.LoginKeepActivity
import com.tencent.vesports.business.main.MainActivity
import com.tencent.vesports.business.main.personalCenter.personalAccount.PersonalAccountActivity
import com.tencent.vesports.business.setting.about.AboutUsActivity
import com.tencent.vesports.business.setting.login_device.LoginDevicesActivity
import com.tencent.vesports.business.setting.version.VersionUpdateDialog
import com.tencent.vesports.business.web.BaseWebActivity
import com.tencent.vesports.business.web.WebTestSupport
import com.tencent.vesports.url.UrlConfig
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Settings and its pages, as the personal center opens them. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule val fresh = FreshApp()

    private val app get() = RuntimeEnvironment.getApplication()
    private val code = WebTestSupport.newCode()
    private lateinit var here: LoginResp

    @Before
    fun signIn() {
        here = WebTestSupport.signIn(2, code)
    }

    /** Device lists this test opened: their removal requests come through the app-wide event bus. */
    private val opened = mutableListOf<ActivityController<LoginDevicesActivity>>()

    @After
    fun closeDeviceLists() {
        opened.forEach { it.pause().stop().destroy() }
    }

    /** A tap, after the app's shared tap debounce has passed. */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openSettingsFromThePersonalCenter(): SettingActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TabLayout>(R.id.main_tabs).getTabAt(2)!!.select()
        val button = WebTestSupport.await { main.findViewById<View>(R.id.btn_setting) }
        tap(button)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
    }

    private fun started(activity: android.app.Activity) = shadowOf(activity).nextStartedActivity

    @Test
    fun everySettingsRowShowsAndOpensItsPage() {
        val settings = openSettingsFromThePersonalCenter()
        val rows = mapOf(
            R.id.settings_item_privacy to PermissionActivity::class.java.name,
            R.id.settings_item_about to AboutUsActivity::class.java.name
        )
        assertEquals(View.GONE, settings.findViewById<View>(R.id.settings_item_recommend).visibility)
        assertEquals(View.GONE, settings.findViewById<View>(R.id.oper_btn).visibility)
        rows.forEach { (id, screen) ->
            val row = settings.findViewById<View>(id)
            assertEquals(View.VISIBLE, row.visibility)
            tap(row)
            assertEquals(screen, started(settings)?.component?.className)
        }
        tap(settings.findViewById(R.id.settings_item_message_notification))
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started(settings)?.action)

        File(settings.cacheDir, "old.tmp").writeText("x")
        tap(settings.findViewById(R.id.settings_item_clean_cache))
        WebTestSupport.await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "缓存已清除" } }
        assertFalse(File(settings.cacheDir, "old.tmp").exists())

        tap(settings.findViewById(R.id.settings_item_version))
        val dialog = WebTestSupport.await { settings.supportFragmentManager.findFragmentByTag("version") as? VersionUpdateDialog }
        assertEquals("发现新版本", dialog.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun privacySettingsShowPermissionStatesAndTheirRules() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(android.net.Uri.parse("package:${app.packageName}")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "AppInfo" } })
        val settings = openSettingsFromThePersonalCenter()
        tap(settings.findViewById(R.id.settings_item_privacy))
        val privacy = Robolectric.buildActivity(PermissionActivity::class.java, started(settings)).setup().get()
        assertEquals("已开启", privacy.findViewById<TextView>(R.id.tv_camera_status).text.toString())
        assertEquals("去设置", privacy.findViewById<TextView>(R.id.tv_album_status).text.toString())

        touch(privacy.findViewById(R.id.tv_album_status))
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started(privacy)?.action)

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        Robolectric.buildActivity(PermissionActivity::class.java).setup().get().let {
            assertEquals("已开启", it.findViewById<TextView>(R.id.tv_album_status).text.toString())
        }

        val phoneRule = privacy.findViewById<TextView>(R.id.tv_permission_phone_detail)
        (phoneRule.text as Spannable).getSpans(0, phoneRule.text.length, ClickableSpan::class.java).single().onClick(phoneRule)
        val rule = WebTestSupport.await { privacy.supportFragmentManager.fragments.filterIsInstance<PermissionIntroduceDialog>().firstOrNull() }
        assertEquals(privacy.getString(R.string.permission_usage_phone),
            rule.requireView().findViewById<TextView>(R.id.tv_permission_introduce_title).text.toString())
    }

    @Test
    fun dialogsComeBackWithTheirContentWhenTheScreenIsRecreated() {
        val privacy = Robolectric.buildActivity(PermissionActivity::class.java).setup()
        val phoneRule = privacy.get().findViewById<TextView>(R.id.tv_permission_phone_detail)
        (phoneRule.text as Spannable).getSpans(0, phoneRule.text.length, ClickableSpan::class.java).single().onClick(phoneRule)
        WebTestSupport.await { privacy.get().supportFragmentManager.fragments.filterIsInstance<PermissionIntroduceDialog>().firstOrNull() }
        privacy.recreate()
        val rule = WebTestSupport.await { privacy.get().supportFragmentManager.fragments.filterIsInstance<PermissionIntroduceDialog>().firstOrNull()?.view }
        assertEquals(app.getString(R.string.permission_usage_phone), rule.findViewById<TextView>(R.id.tv_permission_introduce_title).text.toString())

        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup()
        tap(settings.get().findViewById(R.id.settings_item_version))
        WebTestSupport.await { settings.get().supportFragmentManager.findFragmentByTag("version") }
        settings.recreate()
        val version = WebTestSupport.await { settings.get().supportFragmentManager.findFragmentByTag("version")?.view }
        assertEquals("发现新版本", version.findViewById<TextView>(R.id.tv_title).text.toString())

        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        WebTestSupport.await { main.get().supportFragmentManager.findFragmentByTag("privacy_update") }
        main.recreate()
        val update = WebTestSupport.await { main.get().supportFragmentManager.findFragmentByTag("privacy_update")?.view }
        assertEquals("隐私政策更新提示", update.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun personalInfoQueryOpensAccountDevicesAndWebPages() {
        // Nothing in the app opens this screen: it is opened by intent.
        val query = Robolectric.buildActivity(PersonalInfoQueryActivity::class.java).setup().get()
        tap(query.findViewById(R.id.personal_info))
        assertEquals(PersonalAccountActivity::class.java.name, started(query)?.component?.className)
        tap(query.findViewById(R.id.login_device))
        assertEquals(LoginDevicesActivity::class.java.name, started(query)?.component?.className)
        tap(query.findViewById(R.id.game_role))
        started(query)!!.let {
            assertEquals(BaseWebActivity::class.java.name, it.component?.className)
            assertEquals(UrlConfig.gameRoleUrl, it.getStringExtra("webUrl"))
        }
        tap(query.findViewById(R.id.other))
        assertEquals(UrlConfig.otherUrl, started(query)?.getStringExtra("webUrl"))
    }

    @Test
    fun quitConfirmedLogsOutToTheLoginScreenAndCancelStays() {
        val settings = openSettingsFromThePersonalCenter()
        tap(settings.findViewById(R.id.quit_login))
        var popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        tap(popup.contentView.findViewById(2131297120))
        assertFalse(popup.isShowing)
        assertFalse(settings.isFinishing)

        tap(settings.findViewById(R.id.quit_login))
        popup = shadowOf(app).latestPopupWindow
        tap(popup.contentView.findViewById(R.id.tv_quit))
        assertTrue(settings.isFinishing)
        assertEquals(LoginKeepActivity::class.java.name, WebTestSupport.nextStarted().component?.className)
    }

    /** The red dots the stand-in still lists for this user (reddot/query), by serial id. */
    private fun serverRedDots(): List<String> {
        val request = Request.Builder().url("http://127.0.0.1:${TestServer.port}/reddot/query")
            .header("uid", here.uid.toString()).header("session_key", here.session_key).build()
        val list = JSONObject(OkHttpClient().newCall(request).execute().body()!!.string()).getJSONObject("data").getJSONArray("list")
        return (0 until list.length()).map { list.getJSONObject(it).getString("serial_id") }
    }

    private fun redDot(item: View) = item.findViewById<RedDotTextView>(R.id.tv_widget_settings_item_text).showRedDot

    @Test
    fun aboutUsShowsVersionIntroAndAgreementsAndClearsTheirRedDots() {
        val settings = openSettingsFromThePersonalCenter()
        WebTestSupport.await { VesAppViewModel.getInstance().redDotLiveData.value?.findUserAgreement() }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(redDot(settings.findViewById(R.id.settings_item_about)))
        tap(settings.findViewById(R.id.settings_item_about))
        val about = Robolectric.buildActivity(AboutUsActivity::class.java, started(settings)).setup().get()
        assertEquals("版本 1.0.0", about.findViewById<TextView>(R.id.about_us_version).text.toString())
        assertEquals(listOf("用户服务协议", "隐私保护指引", "儿童隐私保护指引", "参赛协议", "主播协议", "功能介绍"),
            listOf(R.id.item_user_agreement, R.id.item_user_privacy_policy, R.id.item_children_privacy, R.id.item_match_agreement,
                R.id.item_anchor_agreement, R.id.item_welcome).map { about.findViewById<View>(it).findViewById<TextView>(R.id.tv_widget_settings_item_text).text.toString() })

        tap(about.findViewById(R.id.item_welcome))
        started(about)!!.let {
            assertEquals(GuidanceActivity::class.java.name, it.component?.className)
            assertFalse(it.getBooleanExtra("isSplash", true))
        }

        val userAgreement = about.findViewById<View>(R.id.item_user_agreement)
        assertTrue(redDot(userAgreement))
        tap(userAgreement)
        WebTestSupport.nextStarted().let {
            assertEquals(BaseWebActivity::class.java.name, it.component?.className)
            assertEquals(UrlConfig.pactUserUrl, it.getStringExtra("webUrl"))
        }
        assertFalse(redDot(userAgreement))
        WebTestSupport.await { true.takeIf { "rd2" !in serverRedDots() } }

        WebTestSupport.await { about.findViewById<View>(R.id.card_match_agreement).takeIf { it.visibility == View.VISIBLE } }
        tap(about.findViewById(R.id.item_match_agreement))
        val listIntent = WebTestSupport.nextStarted()
        assertEquals(AgreementListActivity::class.java.name, listIntent.component?.className)
        assertEquals(1, listIntent.getIntExtra("type", 0))
        val agreements = Robolectric.buildActivity(AgreementListActivity::class.java, listIntent).setup().get()
        val list = agreements.findViewById<RecyclerView>(R.id.recycler_view)
        val row = WebTestSupport.await { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("春季赛和平精英参赛协议", row.findViewById<TextView>(R.id.tv_agreement_title).text.toString())
        touch(row.findViewById(R.id.tv_agreement_title))
        assertEquals("https://web.example/match_pact/t1001.html", WebTestSupport.nextStarted().getStringExtra("webUrl"))
    }

    @Test
    fun anUpdatedPrivacyPolicyAsksForConsentUntilAgreed() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = WebTestSupport.await { main.supportFragmentManager.findFragmentByTag("privacy_update") as? PrivacyPolicyUpdateDialog }
        tap(dialog.requireView().findViewById(R.id.agree_btn))
        WebTestSupport.await { true.takeIf { "rd1" !in serverRedDots() } }
        assertEquals(null, VesAppViewModel.getInstance().redDotLiveData.value?.findPrivacyPolicy())
        assertEquals(null, main.supportFragmentManager.findFragmentByTag("privacy_update"))
    }

    private fun openLoginDevices(): Pair<PersonalInfoQueryActivity, RecyclerView> {
        val query = Robolectric.buildActivity(PersonalInfoQueryActivity::class.java).setup().get()
        tap(query.findViewById(R.id.login_device))
        val devices = Robolectric.buildActivity(LoginDevicesActivity::class.java, started(query)).setup().also { opened += it }
        return query to devices.get().findViewById(R.id.recycler_view)
    }

    private fun removeRow(list: RecyclerView, position: Int) {
        val row = WebTestSupport.await { list.findViewHolderForAdapterPosition(position)?.itemView }
        tap(row.findViewById<SettingsItem>(R.id.item).endImg)
        tap((ShadowDialog.getLatestDialog() as VesDialog).findViewById(R.id.btn_dialog_ok)!!)
    }

    @Test
    fun removingAnotherLoginDeviceEndsOnlyItsSession() {
        val pad = WebTestSupport.login(2, code, "pad-2")
        val (_, list) = openLoginDevices()
        WebTestSupport.await { true.takeIf { list.adapter!!.itemCount == 2 } }
        removeRow(list, 1)
        WebTestSupport.await { true.takeIf { list.adapter!!.itemCount == 1 } }
        assertFalse(WebTestSupport.sessionValid(pad))
        assertTrue(WebTestSupport.sessionValid(here))
    }

    @Test
    fun removingThisDeviceSignsOutOnTheNextRequest() {
        val (query, list) = openLoginDevices()
        removeRow(list, 0)
        WebTestSupport.await { true.takeIf { list.adapter!!.itemCount == 0 } }
        assertFalse(WebTestSupport.sessionValid(here))

        tap(query.findViewById(R.id.login_device))
        opened += Robolectric.buildActivity(LoginDevicesActivity::class.java, started(query)).setup()
        assertEquals(LoginActivity::class.java.name, WebTestSupport.nextStarted().component?.className)
    }
}
