package com.tencent.vesports.business.web

import org.junit.Rule
import com.tencent.vesports.FreshApp
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.smtt.sdk.WebView
import com.tencent.vesports.R
import com.tencent.vesports.TestServer
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.base.VesDialog
import com.tencent.vesports.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The web container as the app's callers open it, with a page of the test's own. */
@RunWith(RobolectricTestRunner::class)
class WebContainerTest {
    @get:Rule val fresh = FreshApp()

    private val page = "http://127.0.0.1:${TestServer.port}/test/page.html"

    @Before
    fun signIn() {
        WebTestSupport.signIn(2)
    }

    private fun open(intent: Intent): BaseWebActivity =
        Robolectric.buildActivity(BaseWebActivity::class.java, intent).setup().get()

    private fun web(activity: Activity) = shadowOf(activity.findViewById<WebView>(R.id.web_view))

    @Test
    fun routerOpensThePageWithItsTitleAndBackCloses() {
        WebService.Locator.service.open(page, "赛事详情")
        val intent = WebTestSupport.nextStarted()
        assertEquals(BaseWebActivity::class.java.name, intent.component?.className)
        val activity = open(intent)
        assertEquals(page, web(activity).lastLoadedUrl)
        assertEquals("赛事详情", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(web(activity).getJavascriptInterface("vEsportsJsReceiver") is WebJsBridge)
        activity.findViewById<View>(R.id.btn_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pushLinkRouteLoadsItsJumpUrl() {
        // The route MainActivity builds for an xgscheme /h5 link.
        val route = Uri.parse("xgscheme://vesports/web/web").buildUpon().appendQueryParameter("jumpUrl", "$page?id=7").build()
        ARouter.getInstance().build(route).navigation()
        val activity = open(WebTestSupport.nextStarted())
        assertEquals("$page?id=7", web(activity).lastLoadedUrl)

        // A link to a page elsewhere opens the container empty, without the bridge's page.
        ARouter.getInstance().build(route.buildUpon().clearQuery().appendQueryParameter("jumpUrl", "https://elsewhere.example/page.html").build()).navigation()
        assertEquals(null, web(open(WebTestSupport.nextStarted())).lastLoadedUrl)
    }

    @Test
    fun telLinkDialsOtherLinksLoadInPlaceAndRefreshReloadsOnReturn() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseWebActivity::class.java)
            .putExtra("webUrl", page).putExtra("isRefresh", true)
        val controller = Robolectric.buildActivity(BaseWebActivity::class.java, intent).setup()
        val activity = controller.get()
        val webView = activity.findViewById<WebView>(R.id.web_view)
        val client = web(activity).webViewClient

        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:10086"))
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:10086", dial.dataString)

        client.shouldOverrideUrlLoading(webView, "$page#next")
        assertEquals("$page#next", web(activity).lastLoadedUrl)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // Back goes back in the page's history (which a device's engine keeps) before it closes the container.
        listOf(page, "$page#next").forEach { web(activity).pushEntryToHistory(it) }
        activity.onBackPressed()
        assertEquals(1, web(activity).goBackInvocations)
        assertFalse(activity.isFinishing)

        controller.pause().resume()
        assertEquals(page, web(activity).lastLoadedUrl)
    }

    @Test
    fun fileChooserHandsThePickedFilesToThePage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = open(Intent(RuntimeEnvironment.getApplication(), BaseWebActivity::class.java).putExtra("webUrl", page))
        val webView = activity.findViewById<WebView>(R.id.web_view)
        var picked: Array<Uri>? = null
        web(activity).webChromeClient.onShowFileChooser(webView, { picked = it }, null)
        WebTestSupport.await { true }
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        val file = Uri.parse("content://media/external/images/1")
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(file))
        assertEquals(listOf(file), picked?.toList())
    }

    @Test
    fun switchingToAnUnboundAccountAsksToBindThenSignsInWithIt() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val activity = open(Intent(app, BaseWebActivity::class.java).putExtra("webUrl", page))
        val bridge = web(activity).getJavascriptInterface("vEsportsJsReceiver") as WebJsBridge

        System.setProperty("vesports.wechat.account", "wx-switch-${System.nanoTime()}")
        bridge.switchAccount("1", "onSwitched")
        val dialog = WebTestSupport.await { (ShadowDialog.getLatestDialog() as? VesDialog)?.takeIf { it.isShowing } }
        dialog.findViewById<View>(R.id.btn_dialog_ok)!!.performClick()

        // WeChat answers the sign-in request with its code, through the app's entry activity.
        val answer = WebTestSupport.nextStarted()
        assertEquals(WXEntryActivity::class.java.name, answer.component?.className)
        Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup()

        WebTestSupport.await { web(activity).lastLoadedUrl.takeIf { it.startsWith("javascript:onSwitched") } }
        assertEquals("javascript:onSwitched('{\"code\":0,\"errorMsg\":\"\"}')", web(activity).lastLoadedUrl)
        assertEquals(2, AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value?.oauth_type)
    }
}
