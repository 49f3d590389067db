package com.tencent.vesports.business.main.personalCenter.personalAccount

import android.app.Activity
import android.app.Application
import android.app.Instrumentation
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.vesports.R
import com.tencent.vesports.TestServer
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.business.main.MainScreen
import com.tencent.vesports.business.main.personalCenter.personalAccount.nickname.SetupNicknameActivity
import com.tencent.vesports.business.web.BaseWebActivity
import com.tencent.vesports.stubdevice.PictureDeviceActivity
import com.tencent.vesports.url.UrlConfig
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** "我的" → my account: gender, region, real name, nickname, avatar and account security, saved on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PersonalAccountTest {

    private val port = TestServer.port

    private fun openAccount(user: String): PersonalAccountActivity {
        val main = MainScreen.open(user)
        MainScreen.tab(main, 2)
        MainScreen.tap(main.findViewById(R.id.account_detail_tv))
        return Robolectric.buildActivity(PersonalAccountActivity::class.java, MainScreen.nextStarted(main)).setup().get()
            .also { MainScreen.idle() }
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun profile() = MainScreen.query("user/query_user_info", "{}")

    private fun <T : View> find(root: View, type: Class<T>, found: MutableList<T> = mutableListOf()): List<T> {
        if (type.isInstance(root)) found += type.cast(root)!!
        if (root is ViewGroup) (0 until root.childCount).forEach { find(root.getChildAt(it), type, found) }
        return found
    }

    @Test
    fun genderAndRegionAreSavedAndComeBackFromTheServer() {
        val account = openAccount("account-gender-region")
        MainScreen.tap(account.findViewById(R.id.rl_person_six))
        val genders = ShadowDialog.getLatestDialog()
        val list = find(genders.window!!.decorView, RecyclerView::class.java).single()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        genders.findViewById<View>(R.id.btn_dialog_confirm).performClick()
        MainScreen.waitUntil("女 shown") { text(account, R.id.tv_user_sex) == "女" }
        assertEquals(2, profile().getInt("gender"))

        MainScreen.tap(account.findViewById(R.id.rl_person_address))
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        val (provinces, cities) = find(picker, NumberPicker::class.java)
        assertEquals("广东省", provinces.displayedValues[18])
        provinces.value = 18
        shadowOf(provinces).onValueChangeListener.onValueChange(provinces, 0, 18)
        assertEquals("深圳市", cities.displayedValues[2])
        cities.value = 2
        find(picker, TextView::class.java).first { it.text == "确定" }.performClick()
        MainScreen.waitUntil("the region shown") { text(account, R.id.tv_location) == "广东省 深圳市" }
        assertEquals("广东省 深圳市", profile().getString("zone"))
        // The gender saved before stays: every update sends the cached gender and zone along.
        assertEquals(2, profile().getInt("gender"))
    }

    @Test
    fun aRealNamedUserSeesTheirNameAndIdNumberInTheRealNameDialog() {
        MainScreen.signIn("account-real-name")
        MainScreen.query("user/auth_user_info_with_IDNumber", """{"name":"张三","id_number":"11010519491231002X"}""")
        val account = openAccount("account-real-name")
        MainScreen.waitUntil("the real-name state") { text(account, R.id.tv_authentication) == account.getString(R.string.have_bind) }
        account.findViewById<View>(R.id.rl_person_card).performClick()
        MainScreen.idle()
        val dialog = account.supportFragmentManager.findFragmentByTag("alertDialog") as RealNameAlertDialog
        assertEquals("张三", dialog.requireView().findViewById<TextView>(R.id.tv_username).text.toString())
        assertEquals("11010519491231002X", dialog.requireView().findViewById<TextView>(R.id.userId_tv).text.toString())
        // The app's cached user outlives this test: its real name goes, as at a logout.
        AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value!!.apply { isRealName = false; realName = ""; idNumber = "" }
    }

    @Test
    fun nicknameIsSavedUnlessEmptyOrRefusedByTheServer() {
        val account = openAccount("account-nickname")
        MainScreen.tap(account.findViewById(R.id.rl_person_name))
        val setup = Robolectric.buildActivity(SetupNicknameActivity::class.java, MainScreen.nextStarted(account)).setup().get()
        val input = setup.findViewById<EditText>(R.id.et_nickname)
        val save = setup.findViewById<View>(R.id.oper_btn)
        input.setText("   ")
        assertFalse(save.isEnabled)

        input.setText("违禁队长")
        save.performClick()
        MainScreen.waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "您输入的名字含有敏感词 请重新输入" }
        assertFalse(setup.isFinishing)

        input.setText(" 新队长 ")
        save.performClick()
        MainScreen.waitUntil("the saved name") { setup.isFinishing }
        assertEquals("新队长", profile().getString("nick_name"))
        MainScreen.waitUntil("the name shown") { text(account, R.id.tv_nick_name) == "新队长" }
    }

    /** The device's picture app, as Android would start it for the intent the app sent, handing its answer back. */
    private fun answerFromDevice(account: PersonalAccountActivity) {
        val sent = shadowOf(account).nextStartedActivityForResult
        val app = RuntimeEnvironment.getApplication()
        assertEquals(PictureDeviceActivity::class.java.name, app.packageManager.resolveActivity(sent.intent, 0)!!.activityInfo.name)
        val device = Robolectric.buildActivity(PictureDeviceActivity::class.java, android.content.Intent(sent.intent)).setup().get()
        shadowOf(account).receiveResult(sent.intent, shadowOf(device).resultCode, shadowOf(device).resultIntent)
        MainScreen.idle()
    }

    /** Takes a picture with the camera (or from the gallery), has the device crop it, and returns the screen. */
    private fun pickAvatar(user: String, button: Int): PersonalAccountActivity {
        val picture = File.createTempFile("picture", ".jpg").apply { deleteOnExit() }
        ImageIO.write(BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB), "jpg", picture)
        System.setProperty("vesports.device.picture", picture.path)
        shadowOf(RuntimeEnvironment.getApplication() as Application)
            .grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)

        val account = openAccount(user)
        MainScreen.tap(account.findViewById(R.id.rl_person_avg))
        val sheet = account.supportFragmentManager.findFragmentByTag("handle_avatar") as HandleAvatarDialog
        sheet.requireView().findViewById<View>(button).performClick()
        MainScreen.idle()
        answerFromDevice(account) // the camera or the gallery
        answerFromDevice(account) // the crop
        return account
    }

    @Test
    fun aPhotoFromTheCameraIsCroppedAndUploaded() {
        // The file provider caches its roots statically; each test has its own storage folders.
        ReflectionHelpers.getStaticField<MutableMap<*, *>>(androidx.core.content.FileProvider::class.java, "sCache").clear()
        pickAvatar("account-camera", R.id.btn_take_picture)
        val user = AccountViewModelProvider.getAccountViewModel().userInfoLiveData
        MainScreen.waitUntil("the uploaded avatar") { user.value?.avatar_url?.startsWith("http://127.0.0.1:$port/cos/avatar/") == true }
        assertEquals(user.value!!.avatar_url, profile().getString("avatar_url"))
    }

    @Test
    fun anAvatarFromTheGalleryIsCroppedUploadedAndShown() {
        pickAvatar("account-avatar", R.id.btn_take_from_photo_album)
        val user = AccountViewModelProvider.getAccountViewModel().userInfoLiveData
        MainScreen.waitUntil("the uploaded avatar") { user.value?.avatar_url_hd?.startsWith("http://127.0.0.1:$port/cos/avatar/") == true }
        val saved = profile()
        assertEquals(user.value!!.avatar_url, saved.getString("avatar_url"))
        assertEquals(user.value!!.avatar_url_hd, saved.getString("avatar_url_hd"))
        val stored = OkHttpClient().newCall(Request.Builder().url(saved.getString("avatar_url_hd")).build()).execute()
        assertEquals(200, stored.code())
        assertTrue(stored.body()!!.bytes().isNotEmpty())
    }

    /** A web page opened through the router, whose interceptors run off the main thread, from the application the
     *  router was first given (it keeps the first test's), so through that one's instrumentation. */
    private fun openedWebUrl(): String? {
        val routerApp = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.get(null) as Application
        val thread = ReflectionHelpers.getField<Any>(routerApp.baseContext, "mMainThread")
        val starts = shadowOf(ReflectionHelpers.callInstanceMethod<Instrumentation>(thread, "getInstrumentation"))
        MainScreen.waitUntil("the web page") { ReflectionHelpers.callInstanceMethod<Any?>(starts, "peekNextStartedActivity") != null }
        val web = ReflectionHelpers.callInstanceMethod<android.content.Intent>(starts, "getNextStartedActivity")
        assertEquals(BaseWebActivity::class.java.name, web.component?.className)
        return web.getStringExtra("webUrl")
    }

    @Test
    fun accountSecurityOpensItsHelpPages() {
        val account = openAccount("account-security")
        MainScreen.tap(account.findViewById(R.id.rl_account_security))
        val security = Robolectric.buildActivity(AccountSecurityActivity::class.java, MainScreen.nextStarted(account)).setup().get()
        assertEquals("账号安全", text(security, R.id.tv_title))
        MainScreen.tap(security.findViewById(R.id.card_unblocking_account))
        assertTrue(openedWebUrl()!!.endsWith("/faqs/93773"))
        MainScreen.tap(security.findViewById(R.id.card_logout_account))
        assertEquals(String.format(UrlConfig.logoutStep1Url, ""), openedWebUrl())
        val other = security.findViewById<TextView>(R.id.tv_account_security_other)
        val contactUs = (other.text as android.text.Spanned).getSpans(0, other.text.length, android.text.style.ClickableSpan::class.java).single()
        contactUs.onClick(other)
        assertTrue(openedWebUrl()!!.endsWith("/faqs/93774"))
    }
}
