/*
 * Robolectric tests for the personal account screen and the screens it opens. Each test signs in
 * by calling the server's login directly and handing the reply to the account view model, then
 * reaches the account screen through the mine tab. Results are checked twice: on screen, and by
 * asking the server for the profile again with the stored uid and session. Small helpers search
 * view trees for dialog rows that have no ids, turn NumberPicker wheels through reflection so that
 * their listeners fire, and answer camera and crop requests through PictureApps.
 */
package com.tencent.vesports.business.main.personalCenter.personalAccount

import org.junit.Rule
import com.tencent.vesports.FreshApp
import android.Manifest
import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.tencent.vesports.R
import com.tencent.vesports.TestServer
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.bean.account.resp.LoginResp
import com.tencent.vesports.business.account.AccountTestSupport
import com.tencent.vesports.business.account.AccountTestSupport.await
import com.tencent.vesports.business.account.AccountTestSupport.call
import com.tencent.vesports.business.account.AccountTestSupport.nextStartedOf
import com.tencent.vesports.business.account.AccountTestSupport.open
import com.tencent.vesports.business.account.AccountTestSupport.tap
import com.tencent.vesports.business.account.AccountTestSupport.touch
import com.tencent.vesports.business.main.MainActivity
import com.tencent.vesports.business.main.personalCenter.PersonAvgActivity
import com.tencent.vesports.business.main.personalCenter.personalAccount.nickname.SetupNicknameActivity
import com.tencent.vesports.business.web.BaseWebActivity
import com.tencent.vesports.stubdevice.PictureApps
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

/** The personal account screen and the screens it opens, reached from the "mine" tab's account entry. */
@RunWith(RobolectricTestRunner::class)
class PersonalAccountTest {
    @get:Rule val fresh = FreshApp()

    private val port = TestServer.port
    /**
     * Set by signIn and used by profile() and the other authenticated calls; reading either before
     * signIn throws.
     */
    private lateinit var uid: String
    private lateinit var session: String

    /** The app keeps the cached user's real-name state across sign-ins (log-out clears it): later tests' users start without. */
    @After
    fun tearDown() {
        AccountTestSupport.closeScreens()
        AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value?.isRealName = false
    }

    /**
     * Signs in without the login screen, so each test starts on its own account.
     */
    private fun signIn() {
        // System.nanoTime makes the code differ from one call to the next.
        val reply = call("account/login", """{"login_type":2,"code":"qq-account-${System.nanoTime()}"}""").getJSONObject("data")
        uid = reply.getLong("uid").toString()
        session = reply.getString("session_key")
        // The reply JSON is parsed with Gson into LoginResp, so the app holds the same session
        // that the direct server calls use.
        AccountViewModelProvider.getAccountViewModel().onLoginSuccess(Gson().fromJson(reply.toString(), LoginResp::class.java))
    }

    /** Opens the "mine" tab and taps its account entry. */
    private fun openAccount(): PersonalAccountActivity {
        val main = AccountTestSupport.launch(MainActivity::class.java)
        tap(main.findViewById<TabLayout>(R.id.main_tabs).getTabAt(2)!!.view)
        // The account entry is tapped only after the tab switch, because the entry belongs to the
        // tab's view.
        tap(main.findViewById(R.id.account_detail_tv))
        // Builds and opens PersonalAccountActivity from the intent that the tap started.
        return open(PersonalAccountActivity::class.java, nextStartedOf(PersonalAccountActivity::class.java))
    }

    /** The profile as the stand-in gives it on the next query. */
    private fun profile(): JSONObject = call("user/query_user_info", "{}", uid, session).getJSONObject("data")

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * A depth-first search that returns the first TextView whose text equals `text` exactly, or
     * null if none does.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Collects the matches in pre-order; a ViewGroup that itself matches is returned without
     * searching inside it.
     */
    private fun <T : View> findAll(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view))
        view is ViewGroup -> (0 until view.childCount).flatMap { findAll(view.getChildAt(it), type) }
        else -> emptyList()
    }

    /** A wheel turned to a row, as a user's swipe turns it (its listeners hear the change). */
    private fun turn(wheel: NumberPicker, row: Int) {
        // setValueInternal is private. It is called with notify set to true, because
        // NumberPicker's public setValue does not call onValueChange listeners.
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(wheel, row, true)
    }

    /** The device's camera, gallery or crop app answers what the screen asked it for. */
    private fun deviceAnswers(activity: Activity) {
        // Takes the most recent activity started for a result, so each call answers one request,
        // in the order they were made.
        val request = shadowOf(activity).nextStartedActivityForResult
        val result = PictureApps.answer(activity, request.intent)
        // A null answer is reported as RESULT_CANCELED; any other answer is sent back as RESULT_OK
        // with its data.
        shadowOf(activity).receiveResult(request.intent, if (result != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, result)
    }

    @Test
    fun genderAndRegionArePickedSavedAndComeBack() {
        signIn()
        val account = openAccount()
        touch(account.findViewById(R.id.tv_user_sex))
        val genders = ShadowDialog.getLatestDialog()
        // The rows of the gender dialog have no ids, so the one to choose is found by its label.
        tap(findText(genders.window!!.decorView, "女")!!)
        tap(genders.findViewById(R.id.btn_dialog_confirm))
        await { text(account, R.id.tv_user_sex) == "女" }
        // The server stores 2 after "女" is chosen and confirmed.
        assertEquals(2, profile().getInt("gender"))

        touch(account.findViewById(R.id.tv_location))
        // The destructuring needs at least two NumberPickers; in tree order the first is the
        // province wheel and the second the city wheel.
        val (provinces, cities) = findAll(ShadowDialog.getLatestDialog().window!!.decorView, NumberPicker::class.java)
        turn(provinces, provinces.displayedValues.indexOf("广东省"))
        // cities.displayedValues is read only after the province wheel has turned, so the row is
        // looked up in the list shown by then.
        turn(cities, cities.displayedValues.indexOf("深圳市"))
        tap(findText(ShadowDialog.getLatestDialog().window!!.decorView, "确定")!!)
        await { text(account, R.id.tv_location) == "广东省 深圳市" }
        assertEquals("广东省 深圳市", profile().getString("zone"))
        // Gender is checked again to show that saving the zone left it as it was.
        assertEquals(2, profile().getInt("gender"))
    }

    @Test
    fun theRealNameDialogShowsTheVerifiedNameAndIdNumber() {
        signIn()
        // The account is verified on the server before the screen opens, and a code of 0 is
        // required to go on.
        val auth = call("user/auth_user_info_with_IDNumber", """{"name":"林小雨","id_number":"110105199003071239"}""", uid, session)
        assertEquals(0, auth.getInt("code"))
        val account = openAccount()
        // The label changes to have_bind once the loaded profile shows the account as verified.
        await { text(account, R.id.tv_authentication) == account.getString(R.string.have_bind) }
        touch(account.findViewById(R.id.tv_authentication))
        // The dialog is a fragment tagged "alertDialog"; the cast fails if another fragment holds
        // that tag.
        val dialog = account.supportFragmentManager.findFragmentByTag("alertDialog") as RealNameAlertDialog
        assertEquals("林小雨", dialog.requireView().findViewById<TextView>(R.id.tv_username).text.toString())
        assertEquals("110105199003071239", dialog.requireView().findViewById<TextView>(R.id.userId_tv).text.toString())
    }

    private fun openNickname(account: PersonalAccountActivity): SetupNicknameActivity {
        touch(account.findViewById(R.id.tv_nick_name))
        return open(SetupNicknameActivity::class.java, nextStartedOf(SetupNicknameActivity::class.java))
    }

    @Test
    fun aNewNicknameIsSavedShownAndComesBack() {
        signIn()
        val account = openAccount()
        val nickname = openNickname(account)
        // The text is padded with spaces, and both the screen label and the server's nick_name are
        // expected to show it trimmed.
        nickname.findViewById<EditText>(R.id.et_nickname).setText("  晚风少年 ")
        tap(nickname.findViewById(R.id.oper_btn))
        // A successful save closes the nickname screen.
        await { nickname.isFinishing }
        await { text(account, R.id.tv_nick_name) == "晚风少年" }
        assertEquals("晚风少年", profile().getString("nick_name"))
    }

    @Test
    fun aBlankNicknameCannotBeSaved() {
        signIn()
        // The current name is read first, so the test can show that it did not change.
        val before = profile().getString("nick_name")
        val nickname = openNickname(openAccount())
        val save = nickname.findViewById<Button>(R.id.oper_btn)
        assertEquals("保存", save.text.toString())
        nickname.findViewById<EditText>(R.id.et_nickname).setText("   ")
        // Text made only of spaces keeps the save button disabled.
        assertFalse(save.isEnabled)
        // The clear button shows whenever the field holds any characters, spaces included, and
        // hides once it is empty.
        assertEquals(View.VISIBLE, nickname.findViewById<View>(R.id.btn_clean_input).visibility)
        tap(nickname.findViewById(R.id.btn_clean_input))
        assertEquals("", nickname.findViewById<EditText>(R.id.et_nickname).text.toString())
        assertEquals(View.GONE, nickname.findViewById<View>(R.id.btn_clean_input).visibility)
        assertEquals(before, profile().getString("nick_name"))
    }

    /** A failed update: the stand-in refuses a name with a sensitive word (60014); the screen says so and stays. */
    @Test
    fun aRefusedNicknameIsToldAndNotSaved() {
        signIn()
        val before = profile().getString("nick_name")
        val account = openAccount()
        val nickname = openNickname(account)
        nickname.findViewById<EditText>(R.id.et_nickname).setText("违禁小号")
        tap(nickname.findViewById(R.id.oper_btn))
        // The refusal reaches the user as this toast.
        await { AccountTestSupport.toastText() == "您输入的名字含有敏感词 请重新输入" }
        assertFalse(nickname.isFinishing)
        assertEquals(before, profile().getString("nick_name"))
        // The account screen still shows the old name.
        assertEquals(before, text(account, R.id.tv_nick_name))
    }

    @Test
    fun aPhotoFromTheCameraIsCroppedUploadedAndBecomesTheAvatar() {
        val picture = File.createTempFile("photo", ".png").apply { deleteOnExit() }
        // The photo is 320x240: white columns where x < 40 or x >= 280 and blue in between, so a
        // centred 240x240 square (x 40..279) is all blue.
        val photo = BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 320) for (y in 0 until 240) photo.setRGB(x, y, if (x < 40 || x >= 280) 0xFFFFFF else 0x3366CC)
        ImageIO.write(photo, "png", picture)
        // PictureApps answers the camera with the file found at this system property.
        System.setProperty(PictureApps.PICTURE_PROPERTY, picture.path)
        // Granted so that the take-picture button goes straight to the camera request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        signIn()
        val account = openAccount()
        touch(account.findViewById(R.id.iv_person_avg))
        val sheet = account.supportFragmentManager.findFragmentByTag("handle_avatar") as HandleAvatarDialog
        tap(sheet.requireView().findViewById(R.id.btn_take_picture))
        // Two requests are answered in turn: first the capture, then the crop that follows it.
        deviceAnswers(account) // the camera
        deviceAnswers(account) // the crop
        // The upload ends asynchronously, so the server profile is polled until it has an avatar
        // URL.
        await { profile().getString("avatar_url").isNotEmpty() }
        // Both sizes went up cut square from the photo's middle: its white side bars are gone.
        for (url in listOf(profile().getString("avatar_url"), profile().getString("avatar_url_hd"))) {
            // Both images are downloaded from the URLs the server returned.
            val avatar = ImageIO.read(URL(url))
            assertEquals(240, avatar.width)
            assertEquals(240, avatar.height)
            // Pixel (0, 120) lies on the left edge: blue 0x3366CC has red 0x33, while white would
            // give 0xFF0000 at or above 0xF00000, so a bar left in the image fails the check.
            assertTrue((avatar.getRGB(0, 120) and 0xFF0000) < 0xF00000)
        }
        val view = account.findViewById<ImageView>(R.id.iv_person_avg)
        // The view holds a BitmapDrawable once the new picture has loaded.
        await { view.drawable is BitmapDrawable }

        // 查看头像 opens the full-screen page on the HD picture.
        touch(account.findViewById(R.id.iv_person_avg))
        val again = account.supportFragmentManager.findFragmentByTag("handle_avatar") as HandleAvatarDialog
        tap(again.requireView().findViewById(R.id.btn_view_avatar))
        val page = nextStartedOf(PersonAvgActivity::class.java)!!
        // The full-screen page receives the HD URL, not the small one.
        assertEquals(profile().getString("avatar_url_hd"), page.getStringExtra("imageUrl"))
    }

    @Test
    fun accountSecurityOpensItsWebPages() {
        signIn()
        // "139" followed by nanoTime mod 10^8 padded to 8 digits, e.g. 1234567 gives 13901234567,
        // 11 digits in all, new on each run.
        val phone = "139" + (System.nanoTime() % 100000000).toString().padStart(8, '0')
        call("account/send_sms_code", """{"phone":"$phone"}""")
        // Binds the phone with the SMS code that AccountTestSupport reports for it, under this
        // test's session.
        call("account/bind_phone", """{"phone":"$phone","sms_code":"${AccountTestSupport.smsCode(phone)}"}""", uid, session)
        val account = openAccount()
        // Waits until the view model's user info holds the bound phone, which the log-out page URL
        // is built from.
        await { AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value?.phone_number == phone }
        touch(account.findViewById(R.id.rl_account_security))
        val security = open(AccountSecurityActivity::class.java, nextStartedOf(AccountSecurityActivity::class.java))
        assertEquals("账号安全", text(security, R.id.tv_title))

        touch(security.findViewById(R.id.tv_unblocking))
        val unblock = nextStartedOf(BaseWebActivity::class.java)!!
        assertEquals("https://support.example/products/PRODUCT_ID/faqs/93773", unblock.getStringExtra("webUrl"))
        assertEquals("解封账号", unblock.getStringExtra("title"))

        touch(security.findViewById(R.id.tv_logout))
        // The phone number is passed to the log-out page as its number query parameter.
        assertTrue(nextStartedOf(BaseWebActivity::class.java)!!.getStringExtra("webUrl")!!.endsWith("logout_step1/index.html?number=$phone"))

        // The text must hold exactly one ClickableSpan; its onClick is called directly, as a tap
        // on the link would.
        val other = security.findViewById<TextView>(R.id.tv_account_security_other)
        (other.text as Spanned).getSpans(0, other.text.length, ClickableSpan::class.java).single().onClick(other)
        assertEquals("https://support.example/products/PRODUCT_ID/faqs/93774", nextStartedOf(BaseWebActivity::class.java)!!.getStringExtra("webUrl"))
    }
}
