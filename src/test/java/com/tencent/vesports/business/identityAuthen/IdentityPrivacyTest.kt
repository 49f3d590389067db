package com.tencent.vesports.business.identityAuthen

import android.app.Activity
import android.content.Intent
import android.widget.Button
import com.tencent.vesports.R
import com.tencent.vesports.TestServer
import com.tencent.vesports.base.view.CodeEditText
import com.tencent.vesports.business.identityAuthen.IdentityTestSupport.signIn
import com.tencent.vesports.business.identityAuthen.IdentityTestSupport.started
import com.tencent.vesports.business.identityAuthen.IdentityTestSupport.tap
import com.tencent.vesports.business.identityAuthen.IdentityTestSupport.waitFor
import com.tencent.vesports.business.identityAuthen.privacy.IdentityPrivacyActivity
import com.tencent.vesports.business.web.BaseWebActivity
import com.tencent.vesports.business.web.WebJsBridge
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Registration identity: the key a match's sign-up page asks for, through the bridge's lanchAuthKey. */
@RunWith(RobolectricTestRunner::class)
class IdentityPrivacyTest {

    private val port = TestServer.port

    private fun submitKey(key: String): IdentityPrivacyActivity {
        signIn(42)
        val web = Robolectric.buildActivity(BaseWebActivity::class.java,
            Intent().putExtra("webUrl", "http://127.0.0.1:$port/none")).setup().get()
        WebJsBridge().apply { setActivity(web) }.lanchAuthKey("""{"tournament_id":"t1001","game_id":"gp"}""", "onKey")
        val screen = Robolectric.buildActivity(IdentityPrivacyActivity::class.java,
            waitFor("the key screen") { started(web) }).setup().get()
        screen.findViewById<CodeEditText>(R.id.privacy_num).setText(key)
        tap(screen.findViewById<Button>(R.id.btn_submit))
        return screen
    }

    @Test
    fun registrationKeyIsAccepted() {
        val screen = submitKey("VES-REG-2024")
        waitFor("the key check") { screen.isFinishing }
        assertEquals("身份认证成功", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(0, JSONObject(shadowOf(screen).resultIntent.getStringExtra("result")!!).getInt("code"))
    }

    @Test
    fun wrongKeyIsRefused() {
        val screen = submitKey("VES-REG-1999")
        waitFor("the refusal") { IdentityTestSupport.toastShows("密钥错误，请检查后重新输入") }
        assertFalse(screen.isFinishing)
    }
}
