package com.tencent.vesports.business.account

import android.Manifest
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.google.android.material.tabs.TabLayout
import com.tencent.scanlib.ui.ScanCodeView
import com.tencent.vesports.R
import com.tencent.vesports.TestServer
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.bean.account.resp.LoginResp
import com.tencent.vesports.business.account.AccountTestSupport.call
import com.tencent.vesports.business.account.AccountTestSupport.open
import com.tencent.vesports.business.account.AccountTestSupport.tap
import com.tencent.vesports.business.account.scan.ScanActivity
import com.tencent.vesports.business.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.net.URLEncoder
import javax.imageio.ImageIO

/** Signing in on the web page by scanning its QR code with the app, from the mine tab. */
@RunWith(RobolectricTestRunner::class)
class ScanLoginTest {
    private val port = TestServer.port

    @After
    fun tearDown() {
        AccountTestSupport.closeScreens()
        System.clearProperty(ScanCodeView.PICTURE_PROPERTY)
    }

    /** The QR code as the web page shows it, in a picture the camera sees. */
    private fun showToCamera(text: String) {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val image = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 300) for (y in 0 until 300) image.setRGB(x, y, if (matrix.get(x, y)) 0 else 0xFFFFFF)
        val file = File.createTempFile("qrcode", ".png").apply { deleteOnExit() }
        ImageIO.write(image, "png", file)
        System.setProperty(ScanCodeView.PICTURE_PROPERTY, file.path)
    }

    private fun <T> startedScreen(type: Class<T>) = AccountTestSupport.nextStartedOf(type)

    @Test
    fun aConfirmedScanSignsTheWebPageIn() {
        val reply = call("account/login", """{"login_type":2,"code":"qq-scan-${System.nanoTime()}"}""").getJSONObject("data")
        AccountViewModelProvider.getAccountViewModel().onLoginSuccess(Gson().fromJson(reply.toString(), LoginResp::class.java))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val qrcode = call("account/qrcode_create", "{}").getJSONObject("data").getString("qrcode")
        showToCamera(qrcode)

        val main = AccountTestSupport.launch(MainActivity::class.java)
        tap(main.findViewById<TabLayout>(R.id.main_tabs).getTabAt(2)!!.view)
        tap(main.findViewById(R.id.btn_scan))
        open(ScanActivity::class.java, startedScreen(ScanActivity::class.java))
        val confirm = open(ScanLoginActivity::class.java, startedScreen(ScanLoginActivity::class.java))
        tap(confirm.findViewById(R.id.tv_login))
        AccountTestSupport.await { confirm.isFinishing }
        assertEquals("登录成功", AccountTestSupport.toastText())

        val page = call("account/qrcode_status?qrcode=" + URLEncoder.encode(qrcode, "UTF-8")).getJSONObject("data")
        assertEquals(103, page.getInt("status"))
        val uid = reply.getLong("uid").toString()
        assertEquals(uid, page.getLong("uid").toString())
        assertTrue(call("account/check_login", "{}", uid, page.getString("session_key")).getInt("code") == 0)
    }
}
