package com.tencent.vesports.business.account

import android.widget.CheckBox
import android.widget.TextView
import com.tencent.vesports.R
import com.tencent.vesports.TestServer
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.business.account.AccountTestSupport.nextStarted
import com.tencent.vesports.business.account.AccountTestSupport.open
import com.tencent.vesports.business.account.AccountTestSupport.tap
import com.tencent.vesports.business.account.login.LoginActivity
import com.tencent.vesports.business.account.loginkeep.LoginKeepActivity
import com.tencent.vesports.business.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signing out while keeping the login (as settings' quit does), then back in with one tap. */
@RunWith(RobolectricTestRunner::class)
class KeepLoginTest {
    private val port = TestServer.port

    @After
    fun tearDown() {
        AccountTestSupport.closeScreens()
    }

    /** Signs in on the login screen, then signs out keeping the login: the app shows the keep-login screen. */
    private fun keepLoginScreen(): LoginKeepActivity {
        val login = AccountTestSupport.launch(LoginActivity::class.java)
        tap(login.findViewById(R.id.btnJump))
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
        AccountTestSupport.routeFromThisApp()
        AccountViewModelProvider.getAccountViewModel().logout(keep = true)
        return open(LoginKeepActivity::class.java, nextStarted())
    }

    @Test
    fun oneTapSignsInAgainWithTheKeptLogin() {
        val screen = keepLoginScreen()
        val user = AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value!!
        assertEquals(user.nick_name, screen.findViewById<TextView>(R.id.tvName).text.toString())
        tap(screen.findViewById<CheckBox>(R.id.cbAgreement))
        tap(screen.findViewById(R.id.btn_login))
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
        assertEquals(true, AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value!!.keepLogin)
    }

    @Test
    fun otherWaysLeadToTheLoginScreen() {
        val screen = keepLoginScreen()
        tap(screen.findViewById(R.id.btn_other))
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
    }
}
