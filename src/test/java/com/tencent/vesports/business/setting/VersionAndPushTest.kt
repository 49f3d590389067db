/*
 * Drives the app's version update and push paths under Robolectric against the local TestServer.
 * mainWithUpdateDialog signs in, builds MainActivity and waits for the fragment tagged "version".
 * update taps that dialog's update button, then does by hand what the system would do: it creates
 * the started DownloadService, fetches the enqueued request's URI over HTTP, writes the bytes
 * (optionally altered) to the request's destination and broadcasts completion. The install,
 * forced-update and checksum tests then read the dialog's views and the next started activity. The
 * push tests go through splash acceptance and sign-in, or hand a link intent to MainActivity.
 */
package com.tencent.vesports.business.setting

import org.junit.Rule
import com.tencent.vesports.FreshApp
import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.TextView
import com.tencent.vesports.R
import com.tencent.vesports.TestServer
import com.tencent.vesports.appvm.VesAppViewModel
import com.tencent.vesports.business.main.MainActivity
import com.tencent.vesports.business.setting.version.VersionUpdateDialog
import com.tencent.vesports.business.setting.version.service.DownloadService
import com.tencent.vesports.business.splash.SplashActivity
import com.tencent.vesports.business.web.BaseWebActivity
import com.tencent.vesports.business.web.WebTestSupport
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/** The version check and update download from the main screen, and push registration and clicks. */
@RunWith(RobolectricTestRunner::class)
class VersionAndPushTest {
    @get:Rule val fresh = FreshApp()

    /**
     * A getter, so each use reads the application Robolectric currently holds rather than one
     * captured when the test instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val page = "http://127.0.0.1:${TestServer.port}/test/page.html"

    @Before
    fun signIn() {
        // Granted up front because the update's package lands in external storage, as the
        // external/Download URI expected in the optional-update test shows.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Shared storage is one directory, as on a phone (Robolectric keeps its public directories apart).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
    }

    /**
     * await yields the dialog only once a fragment tagged "version" exists and casts to
     * VersionUpdateDialog, so callers never get null.
     */
    private fun mainWithUpdateDialog(): Pair<MainActivity, VersionUpdateDialog> {
        WebTestSupport.signIn(2)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return main to WebTestSupport.await { main.supportFragmentManager.findFragmentByTag("version") as? VersionUpdateDialog }
    }

    /**
     * Taps update, then plays the system's part: the started download service is created, the download
     * manager fetches the file from the stand-in (bytes changed by tamper) and reports it complete.
     */
    private fun update(main: MainActivity, dialog: VersionUpdateDialog, tamper: (ByteArray) -> ByteArray = { it }): File {
        Thread.sleep(510) // the dialog's own tap throttle
        dialog.requireView().findViewById<View>(R.id.tv_update).performClick()
        WebTestSupport.await { true }
        // Tapping update must start DownloadService; nextStartedService consumes that intent, and
        // the component check fails early if some other service was started first.
        val service = shadowOf(app).nextStartedService
        assertEquals(DownloadService::class.java.name, service.component?.className)
        // Robolectric does not run started services by itself, so the service is built from the
        // captured intent and created, after which its download request is looked up.
        Robolectric.buildService(DownloadService::class.java, service).create()

        val manager = shadowOf(app.getSystemService(DownloadManager::class.java))
        // Download ids 0 to 10 are scanned for the first enqueued request; first throws
        // NoSuchElementException if none was enqueued in that range.
        val id = (0L..10L).first { manager.getRequest(it) != null }
        val request = manager.getRequest(id)
        val download = shadowOf(request)
        // The bytes come from the request's own URI, so the file holds exactly what the app asked
        // for until tamper changes it.
        val bytes = OkHttpClient().newCall(Request.Builder().url(download.uri.toString()).build()).execute().body()!!.bytes()
        val file = File(download.destination.path!!)
        // The destination folder may not exist yet in Robolectric's file system, and writeBytes
        // would fail without it.
        file.parentFile!!.mkdirs()
        file.writeBytes(tamper(bytes))
        // The status is set before the broadcast, so when the app handles the id carried in
        // EXTRA_DOWNLOAD_ID the download already reads as successful.
        download.status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        WebTestSupport.await { true }
        return file
    }

    @Test
    fun optionalUpdateIsDownloadedCheckedAndHandedToTheInstaller() {
        val (main, dialog) = mainWithUpdateDialog()
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.tv_later).visibility)
        assertEquals("发现新版本", dialog.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        // The download progress shows only once 更新 is tapped.
        val download = dialog.requireView().findViewById<View>(R.id.ll_download)
        assertFalse(dialog.requireView().findViewById<View>(R.id.pb_download).isShown)

        val file = update(main, dialog)
        assertEquals(View.VISIBLE, download.visibility)
        // The install intent may start only after the completion broadcast is handled, so the test
        // waits for it instead of reading once.
        val install = WebTestSupport.await { shadowOf(main).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The package reaches the installer through the app's FileProvider rather than as a file
        // path: the content authority, then the external/Download path, then the downloaded file's
        // name.
        assertEquals("content://com.tencent.vesports.fileprovider/external/Download/${file.name}", install.data.toString())
        // Masking with the flag checks only that read permission is granted, whatever other flags
        // the intent also carries.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    @Test
    fun forcedUpdateOffersNoWayToSkip() {
        // An older build than the server's minimum is installed.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).apply { longVersionCode = 0 }
        val (_, dialog) = mainWithUpdateDialog()
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.tv_later).visibility)
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.iv_close).visibility)
        // Besides the later and close buttons being hidden, the dialog itself is not cancelable,
        // so back or an outside tap cannot dismiss it either.
        assertEquals(false, shadowOf(dialog.dialog!!).isCancelable)
    }

    @Test
    fun aDownloadWithTheWrongMd5IsNotInstalled() {
        val (main, dialog) = mainWithUpdateDialog()
        // tamper keeps only the first half of the bytes, e.g. 1,000 of 2,000, so the file's MD5
        // cannot match and no install intent may follow.
        update(main, dialog) { it.copyOf(it.size / 2) }
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun pushRegistersOnceTheAgreementIsAcceptedAndTheTokenIsBoundAfterLogin() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        WebTestSupport.await { true }
        // alert_btn1 is the agreement dialog's accept button, as in SplashStartTest; push
        // registration is expected only after acceptance.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.alert_btn1).performClick()
        // Whatever VesAppViewModel's versionLiveData holds after acceptance is what the server
        // must later store as this user's push token.
        val token = WebTestSupport.await { VesAppViewModel.getInstance().versionLiveData.value }

        val login = WebTestSupport.signIn(2)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // ifEmpty turns the server's empty answer for an unbound user into null, so the wait goes
        // on until MainActivity, after sign-in, has bound the token.
        assertEquals(token, WebTestSupport.await { TestServer.server.pushTokenOf(login.uid).ifEmpty { null } })
    }

    @Test
    fun aPushClickOpensItsPageThroughTheMainScreen() {
        WebTestSupport.signIn(2)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val link = Uri.parse("xgscheme://vesports/h5?url=$page")
        // newIntent delivers the link to the already running MainActivity, so it goes through
        // onNewIntent rather than a fresh launch.
        main.newIntent(Intent(Intent.ACTION_VIEW, link))
        val opened = WebTestSupport.nextStarted()
        assertEquals(BaseWebActivity::class.java.name, opened.component?.className)
        // The web activity is built from the exact intent MainActivity started, so the page URL it
        // loads must have survived that hand-off unchanged.
        val web = Robolectric.buildActivity(BaseWebActivity::class.java, opened).setup().get()
        assertEquals(page, shadowOf(web.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
