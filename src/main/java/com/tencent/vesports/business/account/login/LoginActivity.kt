/*
 * Runs the login screen and moves the user on once the server answers. Both the QQ button and the
 * wechatButton refuse to start unless the agreement box is checked. The QQ flow goes through the
 * SDK, comes back to onActivityResult, reaches qqAuthListener, and then arrives as an AuthEvent.
 * That event's observer calls componentManager.login. Login results come back through
 * componentManager.repository, which opens MainActivity or BindPhoneActivity. Account-banned
 * events and a stop-service extra on the launching intent each open a dialog.
 */
package com.tencent.vesports.business.account.login

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import com.gyf.barlibrary.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.tauth.Tencent
import com.tencent.vesports.R
import com.tencent.vesports.auth.AuthResult
import com.tencent.vesports.base.DeviceIdHelper
import com.tencent.vesports.base.mvp.ApiResult
import com.tencent.vesports.business.account.banned.BannedAlertDialog
import com.tencent.vesports.business.account.bindPhone.BindPhoneActivity
import com.tencent.vesports.business.account.event.AccountBannedEvent
import com.tencent.vesports.business.account.event.AuthEvent
import com.tencent.vesports.business.account.event.LiveEventBase
import com.tencent.vesports.business.account.login.widget.AppStopServiceDialog
import com.tencent.vesports.business.account.qqauth.QqAuthListener
import com.tencent.vesports.business.main.MainActivity
import com.tencent.vesports.business.report.ReportManager
import com.tencent.vesports.databinding.ActivityLoginBinding
import com.tencent.vesports.url.UrlConfig
import com.tencent.vesports.utils.ToastUtils2
import com.tencent.vesports.utils.setDebounceOnClickListener
import com.tencent.vesports.utils.text.WebLinkSpan
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

  /**
   * Every login call goes through this view model, and its repository LiveData drives navigation
   * in onInitData.
   */
  private val componentManager: LoginViewModel by viewModels()
  private lateinit var binding:ActivityLoginBinding
  /**
   * The lazy delegate means the instance passed to checkPermissionAndLogin is the same one
   * onActivityResult later hands to the SDK.
   */
  private val qqAuthListener: QqAuthListener by lazy { QqAuthListener(this@LoginActivity) }
  /**
   * Stays null unless the launching intent has "from" set to "1". It is kept here so onDestroy can
   * dismiss it.
   */
  private var stopServiceDialog: AppStopServiceDialog? = null

  companion object {
    private const val DIALOG_TAG = " app_stop_service"
  }

  override fun getLayoutResId(): Int {
    return R.layout.activity_login
  }

  override fun onViewAttached(view: View) {
    // onInitView and onInitData both read this lateinit binding, so using it before this
    // assignment throws.
    binding = ActivityLoginBinding.bind(view)
  }

  override fun onInitView() {
    ImmersionBar.with(this).init()
    binding.textView.run {
      val text = getString(R.string.login_protocol_check)
      val spannableString = SpannableStringBuilder(text)
      // The span ranges are hard-coded character offsets into the string resource. If that text
      // changes, the links cover the wrong words, and a text shorter than 28 characters makes
      // setSpan throw IndexOutOfBoundsException.
      spannableString.setSpan(
        WebLinkSpan(
          UrlConfig.pactUserUrl,
          getString(R.string.login_protocol_user_agreement_title)
        ),
        2, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
      )
      spannableString.setSpan(
        WebLinkSpan(
          "https://privacy.app.example", getString(R.string.login_protocol_user_privacy_title)
        ), 9, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
      )
      spannableString.setSpan(
        WebLinkSpan(
          "https://game.app.example/privacy_guide_children.shtml",
          getString(R.string.login_protocol_children_privacy)
        ), 18, 28, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
      )
      this.text = spannableString
      // Without LinkMovementMethod, taps never reach the WebLinkSpan click handlers.
      movementMethod = LinkMovementMethod.getInstance()
    }
    binding.wechatButton.setDebounceOnClickListener {
      ReportManager.reportClick(this@LoginActivity, "wxlogin", "选择微信登录")
      // When the box is unchecked, only the warning toast appears. The click report above is still
      // sent.
      if (binding.agreementCheckBox.isChecked) {
        LoginViewModel.loginWithDefaults(componentManager, this)
      } else {
        ToastUtils2.show(this, R.string.login_protocol_warning)
      }
    }
    binding.loginButton.setDebounceOnClickListener {
      ReportManager.reportClick(this@LoginActivity, "qqlogin", "选择手Q登录")
      if (binding.agreementCheckBox.isChecked) {
        // 2 is the QQ login type
        componentManager.checkPermissionAndLogin(this, 2, qqAuthListener)
      } else {
        ToastUtils2.show(this, R.string.login_protocol_warning)
      }
    }
    binding.jumpButton.setDebounceOnClickListener {
      // Unlike the other buttons, this one skips the agreement check and logs in with the device
      // machine code.
      componentManager.login(42, DeviceIdHelper.getMachineCode(this@LoginActivity), this@LoginActivity)
    }
  }

  override fun onInitData() {
    super.onInitData()
    setLayoutId(1001)
    // Success data is cast to Int, so any non-Int payload throws ClassCastException. Codes other
    // than 0 and 10001 are ignored with no feedback.
    componentManager.repository.observe(this@LoginActivity) { result ->
      if (result is ApiResult.Success<*>) {
        when (result.data as Int) {
          0 -> {
            startActivity(Intent(this, MainActivity::class.java))
            // finish removes the login screen, so Back cannot return to it.
            finish()
          }
          // 10001: the account has no bound phone number yet
          10001 -> {
            startActivity(Intent(this, BindPhoneActivity::class.java))
            finish()
          }
        }
      } else if (result is ApiResult.Error) {
        ToastUtils2.show(this, result.errorMsg, 0)
      }
    }
    LiveEventBus
      .get("account_login_auth", AuthEvent::class.java)
      .observe(this) {
        // Only SUCCESS continues the login; any other result is silently dropped here.
        if (it.result == AuthResult.SUCCESS) {
          componentManager.login(it.loginMode, it.code, this@LoginActivity)
        }
      }
    LiveEventBus
      .get(LiveEventBase::class.java)
      .observe(this) {
        // The bus delivers every LiveEventBase, and this observer acts only on AccountBannedEvent.
        if (it is AccountBannedEvent) {
          BannedAlertDialog(this, it.msg).show()
        }
      }
    val bundle = intent.extras
    if (bundle != null) {
      val type = bundle.getString("from", "")
      if (type == "1") {
        // If the content extra is missing, the dialog shows the default text instead.
        val content = bundle.getString("content", "停服通知")
        stopServiceDialog = AppStopServiceDialog(content)
        stopServiceDialog?.show(supportFragmentManager, DIALOG_TAG)
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // dismiss runs only while the fragment is still added, so a dialog that was never shown or is
    // already gone is skipped.
    if (stopServiceDialog?.isAdded == true) {
      stopServiceDialog?.dismiss()
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Without this forwarding, the SDK never calls qqAuthListener and the QQ login never finishes.
    Tencent.onActivityResultData(requestCode, resultCode, data, qqAuthListener)
  }
}
