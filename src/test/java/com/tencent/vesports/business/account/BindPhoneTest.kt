/*
 * Robolectric tests of the phone binding screen, reached by a first sign-in through a third-party
 * app, each run against the shared test server. Every test makes a new account and a new phone
 * number, because the server keeps its users and bindings for the whole run. Codes are read from
 * the server's console output, and outcomes are checked both on screen and through check_login
 * with the app's current uid and session.
 */
package com.tencent.vesports.business.account

import org.junit.Rule
import com.tencent.vesports.FreshApp
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.tencent.vesports.R
import com.tencent.vesports.TestServer
import com.tencent.vesports.business.account.AccountTestSupport.call
import com.tencent.vesports.business.account.AccountTestSupport.install
import com.tencent.vesports.business.account.AccountTestSupport.nextStarted
import com.tencent.vesports.business.account.AccountTestSupport.open
import com.tencent.vesports.business.account.AccountTestSupport.smsCode
import com.tencent.vesports.business.account.AccountTestSupport.tap
import com.tencent.vesports.business.account.bindPhone.AccountLinkDialog
import com.tencent.vesports.business.account.bindPhone.BindPhoneActivity
import com.tencent.vesports.business.account.login.LoginActivity
import com.tencent.vesports.business.main.MainActivity
import com.tencent.vesports.url.ApiClient
import com.tencent.vesports.wxapi.WXEntryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Binding a phone after a first WeChat sign-in, with the SMS code the server sends. */
@RunWith(RobolectricTestRunner::class)
class BindPhoneTest {
    @get:Rule val fresh = FreshApp()

    private val port = TestServer.port

    @After
    fun tearDown() {
        AccountTestSupport.closeScreens()
        // Cleared so a later test doesn't sign in with this test's account name.
        System.clearProperty("vesports.wechat.account")
    }

    /**
     * Appends the last eight digits of nanoTime, zero-padded: 123456789012345 gives 13989012345,
     * and a remainder of 4567 gives 13900004567.
     */
    private fun newPhone() = "139" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')

    /** A new WeChat user signs in and lands on the phone binding screen, as the login screen opens it. */
    private fun bindPhoneScreen(): BindPhoneActivity {
        AccountTestSupport.listenForSms()
        install("com.tencent.mm")
        // A new account name on each call makes every sign-in a first one for the server.
        System.setProperty("vesports.wechat.account", "wx-${System.nanoTime()}")
        val login = AccountTestSupport.launch(LoginActivity::class.java)
        // The agreement box is ticked before the sign-in button is tapped.
        tap(login.findViewById<CheckBox>(R.id.cbAgreement))
        tap(login.findViewById(R.id.btn_wechat_login))
        // Each open requires the next started intent to name that class, so an unexpected screen
        // fails the test here.
        open(WXEntryActivity::class.java, nextStarted())
        return open(BindPhoneActivity::class.java, nextStarted())
    }

    /** Types the phone, asks for the code, and returns the code the SMS brought. */
    private fun requestCode(screen: BindPhoneActivity, phone: String): String {
        screen.findViewById<EditText>(R.id.et_phone_number).setText(phone)
        val send = screen.findViewById<TextView>(R.id.btn_send_sms)
        tap(send)
        // Waits for the countdown suffix on the button, then checks that the button is disabled
        // while it counts down.
        AccountTestSupport.await { send.text.endsWith("s后重发") }
        assertFalse(send.isEnabled)
        return smsCode(phone)
    }

    private fun submit(screen: BindPhoneActivity, code: String) {
        screen.findViewById<EditText>(R.id.et_sms_code).setText(code)
        tap(screen.findViewById(R.id.btn_bind_phone))
    }

    /**
     * Asks the server about the session the app now holds, seen from outside the app.
     */
    private fun checkLogin() = call("account/check_login", "{}", ApiClient.uid, ApiClient.sessionKey).getJSONObject("data")

    @Test
    fun theSmsCodeBindsThePhoneAndSignsIn() {
        val screen = bindPhoneScreen()
        val phone = newPhone()
        submit(screen, requestCode(screen, phone))
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
        val status = checkLogin()
        assertEquals(0, status.getInt("login_code"))
        assertEquals(phone, status.getJSONObject("ves_user_info").getString("phone_number"))
    }

    @Test
    fun aWrongSmsCodeIsRefused() {
        val screen = bindPhoneScreen()
        val code = requestCode(screen, newPhone())
        // The code always differs from the real one: 654321 is sent only when the real code is
        // 123456.
        submit(screen, if (code == "123456") "654321" else "123456")
        AccountTestSupport.await { AccountTestSupport.toastText() != null }
        assertEquals(screen.getString(R.string.login_auth_code_invalid), AccountTestSupport.toastText())
        assertTrue(screen.findViewById<android.view.View>(R.id.layout_sms_code).isSelected)
        // nextStarted waits its full 5 s before returning null here.
        assertNull(nextStarted())
        // Status 10001 here, where a successful binding gives 0.
        assertEquals(10001, checkLogin().getInt("login_code"))
    }

    /** The phone is already a QQ user's: the app offers to link this WeChat sign-in to that account. */
    @Test
    fun aPhoneOfAnotherAccountOffersToLinkIt() {
        AccountTestSupport.listenForSms()
        val phone = newPhone()
        // Another account, signed in with login_type 2 and a code built from the phone so it is
        // unique, first binds this phone through the server's SMS flow with is_merge 0.
        val other = call("account/login", """{"login_type":2,"code":"qq-elsewhere-$phone"}""").getJSONObject("data")
        val uid = other.getLong("uid").toString()
        val session = other.getString("session_key")
        call("account/send_sms_code", """{"phone":"$phone","type":1}""", uid, session)
        call("account/bind_phone", """{"phone":"$phone","sms_code":"${smsCode(phone)}","is_merge":0}""", uid, session)

        val screen = bindPhoneScreen()
        submit(screen, requestCode(screen, phone))
        AccountTestSupport.await { ShadowDialog.getLatestDialog() is AccountLinkDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(other.getJSONObject("ves_user_info").getString("nick_name"), dialog.findViewById<TextView>(R.id.tv_name).text)
        // The phone is shown in 3-4-4 groups, so 13912345678 becomes 139 1234 5678.
        assertEquals("手机号+86 ${phone.take(3)} ${phone.substring(3, 7)} ${phone.drop(7)}已关联QQ账号",
            dialog.findViewById<TextView>(R.id.tv_content).text.toString())
        tap(dialog.findViewById(R.id.alert_btn1))
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
        // Accepting the link signs the app in as the other account, so its uid becomes that
        // account's.
        assertEquals(uid, ApiClient.uid)
        assertEquals(0, checkLogin().getInt("login_code"))
    }
}
