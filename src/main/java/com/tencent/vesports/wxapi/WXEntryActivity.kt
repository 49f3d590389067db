/*
 * Activity that receives callbacks from the WeChat open SDK and turns each response into a toast,
 * a login event or nothing, then closes itself. The SDK parses the launching intent in onCreate,
 * or a later one in onNewIntent, and calls back onReq or onResp on this activity. A successful
 * authorization posts its code on the account_login_auth LiveEventBus channel for other code to
 * consume.
 */
package com.tencent.vesports.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.vesports.auth.AuthResult
import com.tencent.vesports.business.account.event.AuthEvent
import com.tencent.vesports.logger.logI
import com.tencent.vesports.utils.ToastUtils2

class WXEntryActivity : Activity(), IWXAPIEventHandler {
	private lateinit var wxApi: IWXAPI

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
		try {
			wxApi.handleIntent(intent, this)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	override fun onNewIntent(intent: Intent?) {
		super.onNewIntent(intent)
		try {
			// Stored first so that getIntent returns the newest intent rather than the one that
			// created the activity.
			setIntent(intent)
			wxApi.handleIntent(intent, this)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	override fun onReq(baseReq: BaseReq) {
	}

	override fun onResp(baseResp: BaseResp) {
		val type = baseResp.getType()
		logI("WXEntryActivity", "onResp error_code:---->${baseResp.errCode};  type=$type")
		// Type 1 is handled as authorization, which the SendAuth.Resp cast relies on, and type 2
		// as sharing; every branch ends with finish().
		when (baseResp.errCode) {
			BaseResp.ErrCode.ERR_AUTH_DENIED -> {
				//登录失败
				logI("WXEntryActivity", "微信授权登录拒绝")
				ToastUtils2.showToast(this, "微信授权失败", 0)
				finish()
			}
			BaseResp.ErrCode.ERR_USER_CANCEL -> {
				if (type == 1) {
					logI("WXEntryActivity", "取消微信授权")
					ToastUtils2.showToast(this, "微信授权失败", 0)
				} else if (type == 2) {
					ToastUtils2.showToast(this, "取消分享", 0)
				}
				finish()
			}
			// 成功
			BaseResp.ErrCode.ERR_OK -> {
				if (type == 1) {
					val accessCode = (baseResp as SendAuth.Resp).code;
					logI("WXEntryActivity", "微信授权登录成功")
					//登录成功,进行登录
					LiveEventBus.get("account_login_auth", AuthEvent::class.java)
							.post(AuthEvent(AuthResult.SUCCESS, accessCode))
				}
				finish()
			}
			else -> {
				if (type == 2) {
					ToastUtils2.showToast(this, "分享失败", 0)
				}
				finish()
			}
		}
	}
}
