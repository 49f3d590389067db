/*
 * Offers to continue into the app with the account already known on this device, shown by nick
 * name and avatar from the shared account view model. Tapping login asks the view model to check
 * the login state, but only when the agreement box is checked. Another button logs in with the
 * device machine code, and a third opens the full login screen. Results arrive on two LiveData
 * streams. Both send status 0 to the main screen and 10001 to phone binding, finishing this
 * activity so back does not return to it.
 */
package com.tencent.vesports.business.account.loginkeep

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.gyf.barlibrary.ImmersionBar
import com.tencent.vesports.R
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.base.DeviceIdHelper
import com.tencent.vesports.base.mvp.ApiResult
import com.tencent.vesports.base.mvp.VesBaseMVVMActivity
import com.tencent.vesports.bean.account.resp.LoginResp
import com.tencent.vesports.business.account.bindPhone.BindPhoneActivity
import com.tencent.vesports.business.account.login.LoginActivity
import com.tencent.vesports.business.main.MainActivity
import com.tencent.vesports.databinding.ActivityLoginKeepBinding
import com.tencent.vesports.url.UrlConfig
import com.tencent.vesports.utils.ToastUtils2
import com.tencent.vesports.utils.text.WebLinkSpan
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginKeepActivity : Hilt_LoginKeepActivity() {

    companion object

    private val viewModel: LoginKeepViewModel by viewModels()

    /**
     * Declared lateinit, so any access before onViewAttached assigns it throws.
     */
    private lateinit var binding: ActivityLoginKeepBinding

    override fun getLayoutResId(): Int {
        return R.layout.activity_login_keep
    }

    override fun onViewAttached(view: View) {
        binding = ActivityLoginKeepBinding.bind(view)
    }

    override fun onInitView() {
        ImmersionBar.with(this).init()

        val loginAgreementText = binding.agreementText
        val sslTxt = getString(R.string.login_protocol_check)
        loginAgreementText.text = SpannableStringBuilder(sslTxt).apply {
            // Start and end are fixed character offsets into the string resource, with the end
            // exclusive, so 2 to 8 covers six characters; editing that text means updating all
            // three ranges.
            setSpan(WebLinkSpan(UrlConfig.pactUserUrl, getString(R.string.login_protocol_user_agreement_title)), 2, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(WebLinkSpan("https://privacy.vendor.example", getString(R.string.login_protocol_user_privacy_title)), 9, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(WebLinkSpan("https://games.vendor.example/privacy_guide_children.shtml", getString(R.string.login_protocol_children_privacy)), 18, 28, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // LinkMovementMethod is what routes taps on the text to its clickable spans.
        loginAgreementText.movementMethod = LinkMovementMethod.getInstance()

        binding.otherButton.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }

        binding.loginButton.setOnClickListener {
            // Continuing with the account is blocked until the agreement is accepted; otherwise
            // only a warning toast appears.
            if (binding.agreementCheckBox.isChecked) {
                viewModel.checkLoginState()
            } else {
                ToastUtils2.showToast(this@LoginKeepActivity, R.string.login_protocol_warning)
            }
        }

        binding.jumpButton.setOnClickListener {
            LoginKeepViewModel.login(viewModel, DeviceIdHelper.getMachineCode(this))
        }
    }

    override fun onInitData() {
        AccountViewModelProvider.accountViewModel.userInfoLiveData.observe(this) {
            // Null user info is skipped, so the name and avatar keep whatever they showed before.
            if (it != null) {
                binding.nameText.text = it.nick_name
                Glide.with(this).load(it.avatar_url).apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding.headerImage)
            }
        }

        viewModel.loginState.observe(this) { result ->
            when (result) {
                is ApiResult.Success<*> -> {
                    // The data is cast to an Int status code; codes other than 0 and 10001 leave
                    // the user on this screen.
                    when (result.data as Int) {
                        0 -> {
                            startActivity(Intent(this, MainActivity::class.java))
                            finish()
                        }
                        // 10001: the account still has to bind a phone number
                        10001 -> {
                            startActivity(Intent(this, BindPhoneActivity::class.java))
                            finish()
                        }
                        else -> {
                        }
                    }
                }
                is ApiResult.Error -> {
                    // On failure this stream only shows the message and keeps the screen open.
                    ToastUtils2.showText(this, result.errorMsg, 0)
                }
                else -> {
                }
            }
        }

        viewModel.checkLoginState.observe(this) { result ->
            when (result) {
                is ApiResult.Success<*> -> {
                    val data = result.data as LoginResp
                    when (data.login_code) {
                        0 -> {
                            VesBaseMVVMActivity.launch(this, MainActivity::class.java)
                            finish()
                        }
                        10001 -> {
                            startActivity(Intent(this, BindPhoneActivity::class.java))
                            finish()
                        }
                        else -> {
                        }
                    }
                }
                is ApiResult.Error -> {
                    // Unlike loginState, an error here sends the user to the full login screen
                    // instead of showing a message.
                    VesBaseMVVMActivity.launch(this, LoginActivity::class.java)
                    finish()
                }
                else -> {
                }
            }
        }
    }
}
