/*
 * Screen where the user binds a phone number by requesting an SMS code and then submitting the
 * number with that code. Clicks are validated here and then passed to the view model. Results come
 * back through the two LiveData streams observed in onInitData, which dispatch to onSmsSent,
 * onBindResult or onBindError. The timerRunning flag is shared by the countdown flow and the
 * phone-number watcher, so the send button stays disabled while a countdown runs. Every handler
 * reads binding, which is assigned only in onViewAttached, so that callback has to run before any
 * of the others.
 */
package com.tencent.vesports.business.account.bindPhone

import android.content.Intent
import android.text.Editable
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.gyf.barlibrary.ImmersionBar
import com.tencent.vesports.R
import com.tencent.vesports.appvm.VesAppViewModel
import com.tencent.vesports.base.KeyboardUtils
import com.tencent.vesports.base.mvp.ApiResult
import com.tencent.vesports.bean.account.resp.BindPhoneRsp
import com.tencent.vesports.bean.account.resp.SendSmsRsp
import com.tencent.vesports.business.account.login.LoginActivity
import com.tencent.vesports.business.main.MainActivity
import com.tencent.vesports.business.report.ReportManager
import com.tencent.vesports.databinding.ActivityBindphoneBinding
import com.tencent.vesports.listener.SimpleTextWatcher
import com.tencent.vesports.utils.PhoneUtils
import com.tencent.vesports.utils.TimeUtils
import com.tencent.vesports.utils.ToastUtils2
import com.tencent.vesports.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@AndroidEntryPoint
class BindPhoneActivity : Hilt_BindPhoneActivity(), View.OnClickListener {

  private lateinit var binding: ActivityBindphoneBinding

  private val viewModelDelegate: BindPhoneViewModel by viewModels()

  private val viewModel: BindPhoneViewModel
    get() = viewModelDelegate

  /**
   * True from the start of the resend countdown until it completes. The phone watcher reads it to
   * keep the send button disabled, and onSmsSent reads it to avoid starting a second countdown.
   */
  private var timerRunning = false

  override fun onViewAttached(view: View) {
    binding = ActivityBindphoneBinding.bind(view)
  }

  override fun getLayoutResId(): Int {
    return R.layout.activity_bindphone
  }

  override fun onInitView() {
    ImmersionBar.with(this).init()
    ViewUtils.setDebounceOnClickListener(binding.btnSendSms, this)
    ViewUtils.setDebounceOnClickListener(binding.btnBindPhone, this)
    ViewUtils.setDebounceOnClickListener(binding.iconBack, this)
    binding.etPhoneNumber.addTextChangedListener(object : SimpleTextWatcher() {
      override fun afterTextChanged(s: Editable?) {
        // Editing the field clears the error highlight that validatePhone sets.
        binding.layoutPhone.isSelected = false
        val phone = binding.etPhoneNumber.text.toString()
        // Without the timerRunning check, typing during a countdown would re-enable the send
        // button early.
        binding.btnSendSms.isEnabled = PhoneUtils.isValidPhoneNumber(phone) && !timerRunning
        updateSubmitButton()
      }
    })
    binding.etSmsCode.addTextChangedListener(object : SimpleTextWatcher() {
      override fun afterTextChanged(s: Editable?) {
        // Clears the highlight set by validatePhone's callers or by onBindError for code 20009.
        binding.layoutSmsCode.isSelected = false
        updateSubmitButton()
      }
    })
  }

  override fun onInitData() {
    // A success is expected to carry a Map with the keys phoneNumber, smsCode and data. A non-Map
    // payload is ignored, while a missing or differently typed key makes the cast throw.
    viewModel.bindPhoneResult.observe(this) {
      when (it) {
        is ApiResult.Success<*> -> {
          (it.data as? Map<*, *>)?.let { data ->
            onBindResult(
                data["phoneNumber"] as String,
                data["smsCode"] as String,
                data["data"] as BindPhoneRsp
            )
          }
        }

        is ApiResult.Error -> {
          onBindError(it.errorMsg, it.code)
        }

        else -> {}
      }
    }
    viewModel.sendSmsResult.observe(this) {
      when (it) {
        is ApiResult.Success<*> -> {
          onSmsSent(it.data as SendSmsRsp)
        }

        is ApiResult.Error -> {
          ToastUtils2.showMessage(this, it.errorMsg, 0)
        }

        else -> {}
      }
    }
  }

  /**
   * Returns Unit when the number passes and null otherwise, so callers test the result against
   * null; each failure shows a toast and highlights the phone field. For example, "2381234567"
   * fails the second check because it does not start with 1, and "1381234567" fails because it has
   * only 10 digits.
   */
  private fun validatePhone(phone: String): Unit? {
    return when {
      phone.isEmpty() -> {
        ToastUtils2.showToast(this, R.string.login_input_phone)
        binding.layoutPhone.isSelected = true
        null
      }

      !(phone.startsWith("1") && phone.length == 11) -> {
        ToastUtils2.showToast(this, R.string.login_input_correct_phone)
        binding.layoutPhone.isSelected = true
        null
      }

      else -> Unit
    }
  }

  fun setSmsButtonText(text: String) {
    binding.btnSendSms.text = text
  }

  fun onSmsSent(response: SendSmsRsp) {
    // The button is disabled on every success, but a new countdown starts only when none is
    // already running.
    binding.btnSendSms.isEnabled = false
    if (!timerRunning) {
      // 60 second countdown on the send button before it can be used again
      (60 downTo 1).asFlow().onStart {
        timerRunning = true
      }.map {
        "${it}s后重发"
      }.onEach {
        setSmsButtonText(it)
        delay(1000)
      }.onCompletion {
        timerRunning = false
        getHelper()
      }.launchIn(lifecycleScope)
    }
  }

  fun getHelper() {
    binding.btnSendSms.isEnabled = true
    binding.btnSendSms.setText(R.string.login_get_auth_code)
  }

  fun onBindResult(phoneNum: String, smsCode: String, response: BindPhoneRsp) {
    // Only codes 0, 10002 and 10003 are handled; any other login_code leaves the screen unchanged.
    when (response.login_status.login_code) {
      0 -> {
        ReportManager.reportPop(this, "phone-register", "绑定手机号完成")
        VesAppViewModel.getInstance().phoneBound.set(true)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
      }

      // phone number is already bound to another account
      10002 -> {
        // The prefix text and the number are formatted together for the message. The button only
        // clears both fields so another number can be entered.
        val phoneCode = binding.tvPrefix.text.toString()
        val appalertDialog2 = AlertDialog.Builder()
        appalertDialog2.title = (
            getString(R.string.login_bind_error)
        )
        appalertDialog2.message = (
            getString(
                R.string.login_repeat_binding_tip, PhoneUtils.formatPhoneNumber(
                phoneCode, phoneNum)
            )
        )

        appalertDialog2.button1 = (
            Pair(getString(R.string.login_bind_other_phone)) {
              binding.etPhoneNumber.text = null
              binding.etSmsCode.text = null
            }
        )
        appalertDialog2.show(this.supportFragmentManager)
      }

      // phone number belongs to an existing account that can be linked
      10003 -> {
        val phoneCode2 = binding.tvPrefix.text.toString()
        // Without conflict details no dialog is shown.
        val userInfo = response.conflict_user_info ?: return
        val accountLinkDialog = AccountLinkDialog(this@BindPhoneActivity)
        // The same type label fills both the link tip and the registration line, and any
        // oauth_type other than 1 or 2 falls back to "其他".
        val type = when (userInfo.oauth_type) {
          1 -> getString(R.string.login_type_wechat)
          2 -> getString(R.string.login_type_QQ)
          else -> "其他"
        }
        val tipString = getString(R.string.login_account_link_tip, PhoneUtils.formatPhoneNumber(
            phoneCode2,
            phoneNum), type)
        accountLinkDialog.findViewById<TextView>(R.id.tv_content)!!.text = tipString
        Glide.with(accountLinkDialog.context).load(userInfo.avatar_url).apply(
            RequestOptions.bitmapTransform(
                CircleCrop())
        ).into(
            accountLinkDialog.findViewById<ImageView>(R.id.iv_header)!!
        )
        accountLinkDialog.findViewById<TextView>(R.id.tv_name)!!.text = userInfo.nick_name
        val timeCreateAt = userInfo.created_at
        if (timeCreateAt != null) {
          val timeString = accountLinkDialog.context.getString(
              R.string.login_when_register, TimeUtils.formatDate(
              timeCreateAt * 1000, "yyyy年MM月"), type)
          accountLinkDialog.findViewById<TextView>(R.id.tv_register)!!.text = timeString
        }
        accountLinkDialog.setBtn1OnclickListener {
          when (userInfo.oauth_type) {
            1 -> {
              ReportManager.reportClick(this, "related-wx-login", "关联已有wx账号并登录")
            }

            2 -> {
              ReportManager.reportClick(this, "related-qq-login", "关联已有qq账号并登录")
            }
          }
          // Calls bindPhone again with the phone and code from the earlier response plus a third
          // argument of 1. Its result returns through bindPhoneResult to onBindResult.
          viewModel.bindPhone(smsCode, phoneNum, 1)
        }
        accountLinkDialog.setBtn2OnclickListener {
          accountLinkDialog.dismiss()
        }
        accountLinkDialog.show()
      }
    }
  }

  fun onBindError(errMsg: String, code: Int) {
    // Only code 20009 gets feedback, a toast plus an SMS-field highlight; other errors and errMsg
    // are not shown here.
    if (code == 20009) {
      ToastUtils2.showToast(this, R.string.login_auth_code_invalid)
      binding.layoutSmsCode.isSelected = true
    }
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.btn_bind_phone -> {
        val phone = binding.etPhoneNumber.text.toString()
        val smsCode = binding.etSmsCode.text.toString()
        ReportManager.reportClick(this, "phone-register", "绑定手机号")
        // The SMS code is checked only after the phone passes, so at most one toast appears per
        // tap.
        var valid = validatePhone(phone) != null
        if (valid) {
          if (smsCode.isNotEmpty()) {
            valid = true
          } else {
            ToastUtils2.showToast(this, R.string.login_input_auth_code)
            binding.layoutSmsCode.isSelected = true
            valid = false
          }
        }
        if (valid) {
          viewModel.bindPhone(smsCode, phone)
        }
      }

      R.id.btn_send_sms -> {
        val phone = binding.etPhoneNumber.text.toString()
        // The request goes out only when validatePhone returns non-null.
        if (validatePhone(phone) != null) {
          viewModel.sendSmsCode(binding.etPhoneNumber.text.toString())
        }
      }

      R.id.icon_back -> {
        onBackPressed()
      }
    }
  }

  /**
   * Back navigation and the back icon both go through this dialog instead of super. The activity
   * closes only through the exit button, which opens LoginActivity; the continue button does
   * nothing.
   */
  override fun onBackPressed() {
    val appalertDialog2 = AlertDialog.Builder()
    appalertDialog2.title = (
        getString(R.string.login_exit_tip)
    )
    appalertDialog2.hideCloseButton()
    appalertDialog2.button1 = (
        Pair(getString(R.string.bind_continue)) {}
    )
    appalertDialog2.button2 = (
        Pair(getString(R.string.login_exit)) {
          startActivity(Intent(this, LoginActivity::class.java))
          finish()
        }
    )
    appalertDialog2.show(this@BindPhoneActivity.supportFragmentManager)
  }

  /**
   * An ACTION_UP that no child view consumed hides the keyboard and is reported as handled.
   */
  override fun onTouchEvent(event: MotionEvent): Boolean {
    return when (event.action) {
      MotionEvent.ACTION_UP -> {
        KeyboardUtils.hideKeyboard(this, binding.etPhoneNumber)
        true
      }

      else -> super.onTouchEvent(event)
    }
  }

  /**
   * Called from both text watchers, so editing either field re-evaluates the button. It is enabled
   * only when PhoneUtils accepts the number and the code is non-empty.
   */
  private fun updateSubmitButton() {
    val phone = binding.etPhoneNumber.text.toString()
    val smsCode = binding.etSmsCode.text.toString()
    binding.btnBindPhone.isEnabled = PhoneUtils.isValidPhoneNumber(phone) && smsCode.isNotEmpty()
  }

}
