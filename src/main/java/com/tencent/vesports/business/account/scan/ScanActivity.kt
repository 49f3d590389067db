/*
 * Shows a camera QR scanner and an album picker, and sends any decoded text through one
 * dispatcher. Camera scans arrive through ScanResultCallback. Album images go through
 * onActivityResult, which resolves a file path and queues it on the shared FileDecodeQueue with a
 * timestamp as the session id. Both paths end in handleScanResult. It accepts only URLs on the ves
 * domain that carry an appid, then uses that appid to post a login event, start face
 * authentication or open a web view, and closes the screen. The scanner view exists only after
 * camera permission is granted.
 */
package com.tencent.vesports.business.account.scan

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qbar.QBar
import com.tencent.scanlib.ScanUtil
import com.tencent.scanlib.decoder.FileDecodeQueue
import com.tencent.scanlib.ui.ScanCodeDetectView
import com.tencent.scanlib.ui.ScanCodeView
import com.tencent.vesports.R
import com.tencent.vesports.VesportsApplication
import com.tencent.vesports.base.view.VesBaseCompatActivity
import com.tencent.vesports.business.account.event.ScanEvent
import com.tencent.vesports.business.account.scan.ScanCompanion.Companion.FACE_RECOGNITION
import com.tencent.vesports.business.account.scan.ScanCompanion.Companion.OPEN_WEBVIEW
import com.tencent.vesports.business.account.scan.ScanCompanion.Companion.REQUEST_CODE_PICK_CAMERA_ALBUM
import com.tencent.vesports.business.account.scan.ScanCompanion.Companion.WEB_LOGIN
import com.tencent.vesports.business.identityAuthen.AccountService
import com.tencent.vesports.business.permission.PermissionHelper
import com.tencent.vesports.business.web.WebService
import com.tencent.vesports.logger.logI
import com.tencent.vesports.utils.ToastUtils2
import java.util.regex.Pattern

class ScanActivity : VesBaseCompatActivity() {
    /**
     * Stays null until camera permission is granted and initScanView inflates the stub. Every
     * lifecycle forward uses ?. so nothing is forwarded before then.
     */
    private var scanView: ScanCodeDetectView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(-1, -1)
        setContentView(R.layout.activity_scan)
        findViewById<ImageView>(R.id.iv_top_left).run {
            setImageResource(R.drawable.icon_back_black)
            setOnClickListener {
                finish()
            }
        }
        findViewById<TextView>(R.id.txt_top_center).setText(R.string.qr_code_text)
        findViewById<TextView>(R.id.tv_top_right).run {
            setText(R.string.album_text)
            setOnClickListener {
                openAlbum(this@ScanActivity)
            }
        }
        // The scanner view is inflated only inside this permission callback, so no scan view
        // exists until permission is granted.
        PermissionHelper.requestCameraPermissionWithTip(this@ScanActivity) {
            initScanView(this@ScanActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        // If the view was never inflated, getScanView returns null and the resume is skipped. The
        // same holds for the pause, stop and destroy forwards below.
        PermissionHelper.requestCameraPermission(this@ScanActivity) { getScanView(this@ScanActivity)?.onResume() }
    }

    override fun onPause() {
        super.onPause()
        PermissionHelper.requestCameraPermission(this@ScanActivity) { getScanView(this@ScanActivity)?.onPause() }
    }

    override fun onStop() {
        super.onStop()
        PermissionHelper.requestCameraPermission(this@ScanActivity) { getScanView(this@ScanActivity)?.onStop() }
    }

    override fun onDestroy() {
        super.onDestroy()
        PermissionHelper.requestCameraPermission(this@ScanActivity) { getScanView(this@ScanActivity)?.onDestroy() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only album picks that return RESULT_OK are handled. data!! assumes the picker always
        // supplies an Intent in that case.
        if (requestCode == REQUEST_CODE_PICK_CAMERA_ALBUM && resultCode == RESULT_OK) {
            val uri = data!!.data
            if (uri != null) {
                // First tries the MediaStore DATA column for a file path. If the query returns no
                // rows, it falls back to the URI's own path.
                val cursor = contentResolver.query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
                var photoPath: String? = null
                if (cursor != null && cursor.count > 0) {
                    cursor.moveToFirst()
                    photoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA))
                    cursor.close()
                } else if (!ScanUtil.isNullOrNil(uri.path)) {
                    photoPath = uri.path
                }

                if (ScanUtil.isNullOrNil(photoPath)) {
                    AlertDialog.Builder(this).setMessage("select picture not found!").show()
                    return
                }
                val finalPhotoPath: String? = photoPath
                // The current time doubles as the decode session id. The callback drops any result
                // whose session differs from it or equals 0.
                val currentTime = System.currentTimeMillis()
                val callBack: FileDecodeQueue.FileDecodeCallBack = object : FileDecodeQueue.FileDecodeCallBack {
                    override fun afterDecode(session: Long, results: MutableList<QBar.QBarResult>?) {
                        logI("ScanActivity", "afterDecode() called with: session = [$session], results = [$results]")
                        // Results are handed to the UI thread because handleScanResult shows
                        // toasts, posts events and finishes the activity.
                        runOnUiThread(java.lang.Runnable {
                            if (currentTime == session && session != 0L) {
                                if (results != null && !results.isEmpty()) {
                                    logI("ScanActivity", "resultString ==== : " + results[0].data)
                                    handleScanResult(this@ScanActivity, results[0].data)
                                } else {
                                    ToastUtils2.show(this@ScanActivity, "识别失败，请重试", Toast.LENGTH_SHORT)
                                }
                            }
                        })
                    }
                }
                val queue: FileDecodeQueue = FileDecodeQueue.getInstance()
                queue.addDecodeTask(this, currentTime, finalPhotoPath, callBack)
            }
        }
    }

    /**
     * Receives live camera scans. The decoded text is read from the result_content key, and empty
     * or missing text is ignored.
     */
    class ScanResultCallback(private val activity: ScanActivity) : ScanCodeView.ScanCallBack {
        override fun onScanSuccess(bundle: Bundle?) {
            if (bundle != null) {
                var resultString = bundle.getString("result_content", "")
                logI("ScanActivity", "resultString ==== : $resultString")
                if (!ScanUtil.isNullOrNil(resultString)) {
                    handleScanResult(activity, resultString)
                }
            }
        }
    }


    companion object {

        private fun getScanView(activity: ScanActivity): ScanCodeDetectView? {
            return activity.scanView
        }

        private fun openAlbum(activity: ScanActivity) {
            PermissionHelper.requestStoragePermission(activity) {
                val intent = Intent(Intent.ACTION_PICK)
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                activity.startActivityForResult(intent, REQUEST_CODE_PICK_CAMERA_ALBUM)
            }
        }

        /**
         * Inflates the ViewStub into the scanner, attaches the result callback, then starts it
         * with onCreate. Later lifecycle forwards only reach it once this has run.
         */
        private fun initScanView(activity: ScanActivity) {
            activity.scanView = (activity.findViewById(R.id.stub_scan_view) as ViewStub).inflate() as ScanCodeDetectView
            activity.scanView?.setScanCallBack(ScanResultCallback(activity))
            activity.scanView?.onCreate()
        }

        /**
         * Accepts the host itself or any subdomain, ignoring case. A name that simply ends in the
         * domain without a dot before it fails the check.
         */
        private fun isVesHost(host: String?): Boolean {
            if (host == null) return false
            return host.equals("ves.qq.com", ignoreCase = true) ||
                host.endsWith(".ves.qq.com", ignoreCase = true)
        }

        private fun handleScanResult(activity: ScanActivity, result: String) {
            logI(activity, "handleScanResult = $result")
            // The regex checks only the shape: any prefix, the domain, a slash, then appid=
            // somewhere later. The type comes from the parsed appid query parameter, and the host
            // must pass isVesHost. A URL whose path merely contains the domain matches the regex
            // but fails the host check, giving an empty type.
            var (type, content) = with(Pattern.compile(".+?ves\\.qq\\.com/.+?appid=(.+)")) {
                val matcher = this.matcher(result)
                val uri = Uri.parse(result)
                if (matcher.matches() && isVesHost(uri.host)) {
                    val appId = uri.getQueryParameter("appid") ?: ""
                    Pair(appId, result)
                } else {
                    Pair("", "")
                }
            }
            // An empty or unknown appid falls to else, which leaves the activity open and shows a
            // toast asking for a rescan.
            val handle = when (type) {
                WEB_LOGIN -> {
                    // Posts the whole scanned string to account_scan_login listeners; this
                    // activity does not perform the login itself.
                    LiveEventBus.get("account_scan_login", ScanEvent::class.java).post(ScanEvent(content))
                    true
                }
                FACE_RECOGNITION -> {
                    // 人脸识别
                    AccountService.AccountServiceFactory.getService().startFaceAuth(VesportsApplication.app!!)
                    true
                }
                OPEN_WEBVIEW -> {
                    // Opens the original scanned URL. If no WebService is registered, the call is
                    // skipped but the branch still returns true and the activity closes.
                    WebService.Locator.service?.open(result)
                    true
                }
                else -> false
            }
            if (handle) {
                activity.finish()
            } else {
                ToastUtils2.show(activity, "不能识别该二维码，请重试", Toast.LENGTH_SHORT)
            }
        }
    }
}
