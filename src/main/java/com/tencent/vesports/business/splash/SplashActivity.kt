/*
 * Routes a cold start to the agreement dialog, the guidance screen or a login check, depending on
 * the launch stage that SplashViewModel reads from shared preferences. onInitView sets up the
 * system bars. In the main process only, it also starts TGPAManager, whose OAID callback value is
 * stored in AppConfig.userToken. onInitData subscribes to the stage and login-result LiveData and
 * then calls loadLaunchStage, whose value picks the route. Each route that leaves the splash
 * launches the next activity and finishes this one.
 */
package com.tencent.vesports.business.splash

import android.content.Intent
import android.view.WindowManager
import androidx.activity.viewModels
import com.gyf.barlibrary.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.tgpa.simple.Callback
import com.tencent.tgpa.simple.TGPAManager
import com.tencent.vesports.AppConfig
import com.tencent.vesports.R
import com.tencent.vesports.VesportsApplication
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.base.mvp.ApiResult
import com.tencent.vesports.base.mvp.VesBaseMVVMActivity
import com.tencent.vesports.bean.account.resp.LoginResp
import com.tencent.vesports.business.account.bindPhone.BindPhoneActivity
import com.tencent.vesports.business.account.login.LoginActivity
import com.tencent.vesports.business.account.loginkeep.LoginKeepActivity
import com.tencent.vesports.business.main.MainActivity
import com.tencent.vesports.business.splash.dialog.AgreementDialog
import com.tencent.vesports.business.splash.common.SplashPlaceholder
import com.tencent.vesports.business.splash.guidance.GuidanceActivity
import com.tencent.vesports.logger.logI
import com.tencent.vesports.stat.TimeStatTracker

class SplashActivity : VesBaseMVVMActivity() {

    private val viewModel: SplashViewModel by viewModels()

    companion object {
        private val TAG = SplashActivity::class.java.simpleName
    }

    override fun onInitView() {

        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        ImmersionBar.with(this)
                .init()

        val ok = VesportsApplication.isMainProcess(application)
        if (ok) {
            TGPAManager.init(
                    AppConfig.appId, this,
                    object : Callback {
                        override fun getInfo(key: String, value: String) {
                            // Only the OAID entry is kept; other keys passed to the callback are
                            // ignored.
                            if ("OAID" == key) {
                                AppConfig.userToken = value
                                logI(TAG, "TGPAManager callbakck oaid : $value")
                            }
                        }
                    })
        }
    }

    override fun onInitData() {
        viewModel.loginResult.observe(this) { result ->
            when (result) {
                is ApiResult.Success<*> -> {
                    // The view model posts Success with the LoginResp from checkLoginState; the
                    // initial Empty value and any other result fall to the empty else branch.
                    handleLoginResult(result.data as LoginResp)
                }

                is ApiResult.Error -> {
                    //没login
                    openLogin()
                }

                else -> {}
            }
        }
        // Stored values map as 0 protocol, 1 guidance and 2 login check; -1 (the view model's
        // unloaded value) and any other number show the protocol dialog.
        viewModel.stage.observe(this) { stage ->
            when (stage) {
                // 引导页
                SplashViewModel.STAGE_GUIDANCE -> showGuidance()
                // 用户登陆态检查
                SplashViewModel.STAGE_CHECK_LOGIN -> checkLoginState()

                SplashViewModel.STAGE_PROTOCOL -> showProtocol()

                else -> showProtocol()
            }
        }
        viewModel.loadLaunchStage()
    }

    override fun onResume() {
        // Ends and reports the cool_launcher timer each time the splash resumes.
        TimeStatTracker.stopAndReport("cool_launcher")
        super.onResume()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_splash
    }

    private fun openLogin() {
        launch(this, LoginActivity::class.java)
        // Finishing removes the splash, so Back does not return to it; the other routes do the
        // same.
        finish()
    }

    private fun showProtocol() {
        logI(this, "showProtocol")
        // The dialog is built and shown on the UI thread.
        runOnUiThread {
            val dlg = AgreementDialog(this)
            // Accepting saves STAGE_GUIDANCE - 1, which saveLaunchStage shifts up to 1, so the
            // reload at once yields STAGE_GUIDANCE and opens the guidance screen; the placeholder
            // event then goes to subscribers of that LiveEventBus key.
            dlg.setButton1Listener(onClickListener = {
                dlg.dismiss()
                viewModel.saveLaunchStage(SplashViewModel.STAGE_GUIDANCE - 1)
                viewModel.loadLaunchStage()
                LiveEventBus.get(" app_agreement", SplashPlaceholder::class.java)
                        .post(SplashPlaceholder())
            })
            // Declining closes the app screen without saving, so the next launch still reads stage
            // 0 and shows the dialog again.
            dlg.setButton2Listener(onClickListener = {
                dlg.dismiss()
                this.finish()
            })
            dlg.show()
        }
    }
    private fun showGuidance() {
        logI(this, "showGuidanceUI")
        // Saves 1, stored as 2, so later launches read STAGE_CHECK_LOGIN and skip the protocol and
        // guidance steps.
        viewModel.saveLaunchStage(SplashViewModel.STAGE_GUIDANCE)
        launch(this, GuidanceActivity::class.java)
        finish()
    }

    private fun checkLoginState() {
        // A missing cached user goes to login, and a user without keepLogin goes to
        // LoginKeepActivity; only a kept login is checked against the server.
        val userInfo = AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value
        if (userInfo != null) {
            if (userInfo.keepLogin) {
                viewModel.checkLoginState()
            } else
            {
                launch(this, LoginKeepActivity::class.java)
                finish()
            }
        } else
        {
            openLogin()
        }
    }

    private fun handleLoginResult(data: LoginResp) {
        // Codes other than 0 and 10001 go to the login screen.
        when (data.login_code) {
            0 -> { // 登录成功
                // Starts the splash_to_main timer before MainActivity opens.
                TimeStatTracker.start("splash_to_main")
                launch(this, MainActivity::class.java)
                finish()
            }

            10001 -> {
                startActivity(Intent(this, BindPhoneActivity::class.java))
                finish()
            }

            else -> openLogin()
        }
    }
}
