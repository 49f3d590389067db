package com.tencent.vesports.business.identityAuthen

import org.junit.Rule
import com.tencent.vesports.FreshApp
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.tencent.vesports.R
import com.tencent.vesports.TestServer
import com.tencent.vesports.base.view.BindGameSelector
import com.tencent.vesports.business.identityAuthen.IdentityTestSupport.pick
import com.tencent.vesports.business.identityAuthen.IdentityTestSupport.signIn
import com.tencent.vesports.business.identityAuthen.IdentityTestSupport.started
import com.tencent.vesports.business.identityAuthen.IdentityTestSupport.tap
import com.tencent.vesports.business.identityAuthen.IdentityTestSupport.waitFor
import com.tencent.vesports.business.identityAuthen.gamebinding.GameBindingActivity
import com.tencent.vesports.business.identityAuthen.gamebinding.dialog.GameBindDialog
import com.tencent.vesports.business.identityAuthen.gamebinding.dialog.User
import com.tencent.vesports.business.identityAuthen.identity.IdentityAuthenActivity
import com.tencent.vesports.url.UrlConfig
import com.tencent.vesports.business.web.BaseWebActivity
import com.tencent.vesports.business.web.WebJsBridge
import com.tencent.vesports.url.ApiClient
import com.tencent.vesports.business.identityAuthen.gamebinding.proxy.GameBindProxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Game role binding, opened by the web page's lanchBindGame as the bridge opens it. */
@RunWith(RobolectricTestRunner::class)
class GameBindingTest {
    @get:Rule val fresh = FreshApp()


    private val port = TestServer.port

    private fun openFromWeb(request: String): GameBindingActivity {
        val web = Robolectric.buildActivity(BaseWebActivity::class.java,
            Intent().putExtra("webUrl", "http://127.0.0.1:$port/none")).setup().get()
        WebJsBridge().apply { setActivity(web) }.lanchBindGame(request, "onBind")
        val intent = waitFor("the binding screen") { started(web) }
        return Robolectric.buildActivity(GameBindingActivity::class.java, intent).setup().get()
    }

    private fun boundRoles() = runBlocking { ApiClient.instance.create(GameBindProxy::class.java).getRoleList() }
        .data.game_role_info.flatMap { it.role_list }

    @Test
    fun platformRegionServerAndRoleChosenThenBound() {
        signIn(1)
        val screen = openFromWeb("""{"gameId":"gp","supportPlatforms":[1]}""")
        val confirm = screen.findViewById<Button>(R.id.btn_game_confirm)
        assertFalse(confirm.isEnabled)
        assertEquals(listOf("平台", "大区", "服务器", "角色"), listOf(R.id.bgs_platform, R.id.bgs_region, R.id.bgs_server, R.id.bgs_role)
            .map { (screen.findViewById<BindGameSelector>(it).getChildAt(0) as TextView).text.toString() })
        tap(screen.findViewById<BindGameSelector>(R.id.bgs_platform))
        pick("安卓")
        tap(screen.findViewById<BindGameSelector>(R.id.bgs_region))
        pick("微信")
        waitFor("the server list") { screen.presenter.androidAreas.isNotEmpty() }
        tap(screen.findViewById<BindGameSelector>(R.id.bgs_server))
        pick("安卓微信区")
        waitFor("the roles") { screen.presenter.roleList.isNotEmpty() }
        tap(screen.findViewById<BindGameSelector>(R.id.bgs_role))
        pick("夜枭")
        assertTrue(confirm.isEnabled)
        tap(confirm)
        waitFor("the bind") { screen.isFinishing }
        assertEquals("角色绑定成功", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("gp-1002"), boundRoles().map { it.role_base.role_id })
    }

    @Test
    fun brawlStarsTagQueriedThenBound() {
        signIn(1)
        val screen = openFromWeb("""{"gameId":"bs","supportPlatforms":[1]}""")
        screen.findViewById<EditText>(R.id.et_game_api).setText("api-token")
        screen.findViewById<EditText>(R.id.et_game_tag).setText("#8qv")
        tap(screen.findViewById<Button>(R.id.btn_game_confirm))
        waitFor("the bind") { screen.isFinishing }
        assertEquals(listOf("Colt"), boundRoles().map { it.role_name })
    }

    /** Each flow shows only its own inputs: "bs" its named tag and API fields, the selector flow (no remark asked) its four selectors. */
    @Test
    fun eachFlowShowsOnlyItsOwnInputs() {
        signIn(1)
        val selectors = listOf(R.id.bgs_platform, R.id.bgs_region, R.id.bgs_server, R.id.bgs_role)
        val fields = listOf(R.id.et_game_tag, R.id.et_game_api, R.id.et_remark)
        val bs = openFromWeb("""{"gameId":"bs","supportPlatforms":[1]}""")
        assertEquals(listOf("游戏TAG", "API"), fields.take(2).map { bs.findViewById<EditText>(it).apply { assertTrue(isShown) }.hint?.toString() })
        assertFalse((selectors + R.id.et_remark).any { bs.findViewById<View>(it).isShown })
        val gp = openFromWeb("""{"gameId":"gp","supportPlatforms":[1],"showRemark":false}""")
        assertTrue(selectors.all { gp.findViewById<View>(it).isShown })
        assertFalse(fields.any { gp.findViewById<View>(it).isShown })
    }

    /** The presenter's dialog for an expired authorisation (or another account's role) shows that account above its button. */
    @Test
    fun accountDialogShowsTheUserAboveItsButton() {
        signIn(1)
        val screen = openFromWeb("""{"gameId":"gp","supportPlatforms":[1]}""")
        screen.showDialog(GameBindDialog.getTypeUser(), "提示", "授权已过期", "现在去绑定", true, User(null, "微信用户", 1))
        val dialog = waitFor("the dialog") { (screen.supportFragmentManager.findFragmentByTag("gameBind") as? GameBindDialog)?.view }
        val user = dialog.findViewById<View>(R.id.cl_user_info)
        assertEquals(View.VISIBLE, user.visibility)
        assertTrue(dialog.findViewById<View>(R.id.tv_bind).top >= user.bottom)
    }

    @Test
    fun enterpriseAuthEmailHintOpensTheProblemReportPage() {
        signIn(1)
        val screen = Robolectric.buildActivity(IdentityAuthenActivity::class.java).setup().get()
        tap(screen.findViewById<TextView>(R.id.email_help_tv))
        val page = started(screen)!!
        assertEquals(BaseWebActivity::class.java.name, page.component?.className)
        assertEquals(UrlConfig.supportUrl, page.getStringExtra("webUrl"))
    }
}
