package com.tencent.vesports.business.account

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.tencent.vesports.R
import com.tencent.vesports.TestServer
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.business.account.AccountTestSupport.call
import com.tencent.vesports.business.account.AccountTestSupport.nextStarted
import com.tencent.vesports.business.account.AccountTestSupport.open
import com.tencent.vesports.business.account.AccountTestSupport.tap
import com.tencent.vesports.business.account.login.LoginActivity
import com.tencent.vesports.business.account.login.widget.AppStopServiceDialog
import com.tencent.vesports.business.main.MainActivity
import com.tencent.vesports.url.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signing out (AccountViewModel.logout) without keeping the login. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    private val port = TestServer.port

    @After
    fun tearDown() {
        AccountTestSupport.closeScreens()
    }

    /** The login screen takes the notice handed with the log-out (from=1) and shows it as the stop-service notice. */
    @Test
    fun logOutEndsTheSessionAndTheLoginScreenShowsTheNoticeGiven() {
        tap(AccountTestSupport.launch(LoginActivity::class.java).findViewById(R.id.btnJump))
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
        val uid = ApiClient.uid
        val session = ApiClient.sessionKey
        assertEquals(0, call("account/check_login", "{}", uid, session).getInt("code"))

        AccountTestSupport.routeFromThisApp()
        val notice = Bundle().apply {
            putString("from", "1")
            putString("content", "服务器维护中，请稍后再来")
        }
        AccountViewModelProvider.getAccountViewModel().logout(bundle = notice)
        val login: FragmentActivity = open(LoginActivity::class.java, nextStarted())
        val dialog = login.supportFragmentManager.findFragmentByTag(" app_stop_service") as AppStopServiceDialog
        assertEquals("服务器维护中，请稍后再来", dialog.requireView().findViewById<TextView>(R.id.tv_content).text.toString())
        AccountTestSupport.await { call("account/check_login", "{}", uid, session).getInt("code") != 0 }
    }
}
