/*
 * Shows a confirmation screen for a PC login QR code that arrives in the "qrcode" intent extra.
 * Back and cancel simply leave the screen. The login button reports a click, checks connectivity,
 * then posts the code with action 1 through AccountProxy.qrcodeLogin on an IO coroutine. The
 * response goes to LoginResultCallback, which shows a toast and finishes the activity when the
 * returned status is 102 or 103.
 */
package com.tencent.vesports.business.account

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.tencent.vesports.R
import com.tencent.vesports.base.view.VesBaseCompatActivity
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.account.resp.ScanRsp
import com.tencent.vesports.business.report.ReportManager
import com.tencent.vesports.business.account.proxy.AccountProxy
import com.tencent.vesports.url.NetworkUtils
import com.tencent.vesports.url.ResultCallback
import com.tencent.vesports.url.ApiClient
import com.tencent.vesports.url.serviceApiCall
import com.tencent.vesports.utils.ToastUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScanLoginActivity :VesBaseCompatActivity() {

    /**
     * The extra is read on first access, which happens inside the request block, so the intent is
     * only consulted once a login is confirmed; a missing extra yields null.
     */
    private val qrcodeLazy by lazy {
        intent.getStringExtra("qrcode")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_login)
        findViewById<ImageView>(R.id.btn_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            onBackPressed()
        }

        findViewById<TextView>(R.id.tv_login).setOnClickListener {
            confirmLoginPCClient()
        }
    }

    private fun confirmLoginPCClient() {
        ReportManager.reportClick(this, "scan-qr-code-success", "确认登录电脑端")
        // This check runs before anything is launched, so a tap while offline only shows a toast
        // and sends no request.
        if (!NetworkUtils.isConnected()) {
            ToastUtils2.showToast(this, resources.getString(R.string.net_not_connect), Toast.LENGTH_SHORT)
            return
        }
        // lifecycleScope cancels the request if the activity is destroyed, and the IO dispatcher
        // keeps the network call off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            serviceApiCall(this, loadingView = null,
                    tag = ScanRsp::class.java.simpleName,
                    callback = LoginResultCallback(this@ScanLoginActivity),
                    isCallbackOnMainThread = true) {
                val jsonObject = JsonObject().apply {
                    addProperty("qrcode", qrcodeLazy)
                    addProperty("action", 1)
                }
                ApiClient.instance.create(AccountProxy::class.java).qrcodeLogin(jsonObject)
            }
        }
    }

    private class LoginResultCallback(private val activity: ScanLoginActivity) : ResultCallback<ScanRsp> {

        // Status 102 and 103 both end the scan login successfully
        override fun onSuccess(result: BaseResp<ScanRsp>) {
            // Any other status matches no branch, so the screen stays open and nothing is shown.
            when (result.data.status) {
                103 -> {
                    ToastUtils2.showToast(activity, "登录成功", Toast.LENGTH_SHORT)
                    activity.finish()
                }
                102 -> {
                    ToastUtils2.showToast(activity, "登录成功", Toast.LENGTH_SHORT)
                    activity.finish()
                }
            }
        }

        override fun onError(errorMsg: String, code: Int) {
        }
    }
}
