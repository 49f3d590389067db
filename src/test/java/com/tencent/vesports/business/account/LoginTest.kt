package com.tencent.vesports.business.account

import org.junit.Rule
import com.tencent.vesports.FreshApp
import android.graphics.drawable.GradientDrawable
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.tencent.vesports.R
import com.tencent.vesports.TestServer
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.business.account.AccountTestSupport.install
import com.tencent.vesports.business.account.AccountTestSupport.nextStarted
import com.tencent.vesports.business.account.AccountTestSupport.open
import com.tencent.vesports.business.account.AccountTestSupport.tap
import com.tencent.vesports.business.account.bindPhone.BindPhoneActivity
import com.tencent.vesports.business.account.banned.BannedAlertDialog
import com.tencent.vesports.business.account.login.LoginActivity
import com.tencent.vesports.business.main.MainActivity
import com.tencent.vesports.url.ApiClient
import com.tencent.vesports.wxapi.WXEntryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Signing in on the login screen, as a user taps through it. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule val fresh = FreshApp()

    private val port = TestServer.port

    @After
    fun tearDown() {
        AccountTestSupport.closeScreens()
        System.clearProperty("vesports.wechat.account")
        System.clearProperty("vesports.qq.account")
    }

    private fun openLogin() = AccountTestSupport.launch(LoginActivity::class.java)

    private fun agree(login: LoginActivity) = tap(login.findViewById<CheckBox>(R.id.cbAgreement))

    @Test
    fun withoutTheAgreementTickNoSignInStarts() {
        install("com.tencent.mm")
        val login = openLogin()
        // The two sign-in buttons each draw a colour of their own.
        val colour = { id: Int -> (login.findViewById<ImageView>(id).drawable as GradientDrawable).color!!.defaultColor }
        assertNotEquals(colour(R.id.btn_wechat_login), colour(R.id.btn_qq_login))
        tap(login.findViewById(R.id.btn_wechat_login))
        assertEquals(login.getString(R.string.login_protocol_warning), ShadowToast.getTextOfLatestToast())
        assertNull(nextStarted())
    }

    /** A new WeChat user has no phone yet (10001): the app saves the sign-in and asks for the phone. */
    @Test
    fun weChatSignInOfANewUserOpensPhoneBinding() {
        install("com.tencent.mm")
        System.setProperty("vesports.wechat.account", "new-wx-${System.nanoTime()}")
        val login = openLogin()
        agree(login)
        tap(login.findViewById(R.id.btn_wechat_login))
        open(WXEntryActivity::class.java, nextStarted())
        assertEquals(BindPhoneActivity::class.java.name, nextStarted()?.component?.className)
        val user = AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value!!
        assertEquals(1, user.oauth_type)
        assertEquals(user.uid.toString(), ApiClient.uid)
        assertEquals(user.sessionId, ApiClient.sessionKey)
    }

    @Test
    fun qqSignInHandsTheTokenToTheServer() {
        install("com.tencent.mobileqq")
        System.setProperty("vesports.qq.account", "new-qq-${System.nanoTime()}")
        val login = openLogin()
        agree(login)
        tap(login.findViewById(R.id.btn_qq_login))
        assertEquals(BindPhoneActivity::class.java.name, nextStarted()?.component?.className)
        assertEquals(2, AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value!!.oauth_type)
    }

    @Test
    fun machineCodeSignInOpensMain() {
        val login = openLogin()
        tap(login.findViewById(R.id.btnJump))
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(login.isFinishing)
        assertEquals(42, AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value!!.oauth_type)
        // The agreements are signed after the sign-in (type 4, marketing, is the last one sent).
        AccountTestSupport.await {
            AccountTestSupport.call("agreement/query_agreement", """{"type":4}""", ApiClient.uid, ApiClient.sessionKey)
                .getJSONObject("data").getJSONArray("agreement_info_list").getJSONObject(0).getInt("update") == 0
        }
    }

    @Test
    fun aBannedAccountGetsTheServersNotice() {
        install("com.tencent.mm")
        System.setProperty("vesports.wechat.account", "rule-breaker")
        val login = openLogin()
        agree(login)
        tap(login.findViewById(R.id.btn_wechat_login))
        open(WXEntryActivity::class.java, nextStarted())
        AccountTestSupport.await { ShadowDialog.getLatestDialog() is BannedAlertDialog }
        val notice = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text.toString()
        assertEquals("该帐号因违规已被封禁，如有疑问请联系客服", notice)
        assertNull(nextStarted())
    }
}
