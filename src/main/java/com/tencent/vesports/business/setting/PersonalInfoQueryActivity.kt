/*
 * Settings screen that lists four personal-information entries. Two entries open web pages at
 * UrlConfig addresses through BaseWebActivity, and two start native activities. getLayoutResId
 * supplies the layout, onViewAttached binds it, and onInitView then wires the clicks. Because
 * onInitView reads binding, it depends on onViewAttached having run first.
 */
package com.tencent.vesports.business.setting

import android.view.View
import com.tencent.vesports.R
import com.tencent.vesports.base.mvp.VesBaseMVVMActivity
import com.tencent.vesports.business.main.personalCenter.personalAccount.PersonalAccountActivity
import com.tencent.vesports.business.setting.login_device.LoginDevicesActivity
import com.tencent.vesports.business.web.BaseWebActivity
import com.tencent.vesports.url.UrlConfig
import com.tencent.vesports.databinding.ActivityPersonalInfoQueryBinding
import com.tencent.vesports.utils.ActivityUtils

/**
 * 个人信息查询Activity
 */
class PersonalInfoQueryActivity : VesBaseMVVMActivity(), View.OnClickListener {

    /**
     * Assigned in onViewAttached; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityPersonalInfoQueryBinding

    override fun getLayoutResId(): Int {
        return R.layout.activity_personal_info_query
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        binding = ActivityPersonalInfoQueryBinding.bind(view)
    }

    override fun onInitView() {
        super.onInitView()
        // The back button in the shared title bar behaves like the system back press.
        binding.titleInclude.backButton.setOnClickListener { this.onBackPressed() }
        binding.titleInclude.titleText.text = "个人信息查询"

        // The activity is the only listener for all four rows, and onClick tells them apart by
        // view id.
        binding.apply {
            gameRole.setOnClickListener(this@PersonalInfoQueryActivity)
            loginDevice.setOnClickListener(this@PersonalInfoQueryActivity)
            other.setOnClickListener(this@PersonalInfoQueryActivity)
            personalInfo.setOnClickListener(this@PersonalInfoQueryActivity)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.game_role -> {
                BaseWebActivity.start(
                    this,
                    UrlConfig.gameRoleUrl,
                    false
                )
            }

            // Unlike the game-role page, this call passes an explicit title taken from the other
            // string resource.
            R.id.other -> {
                BaseWebActivity.start(
                    this,
                    UrlConfig.otherUrl,
                    false,
                    title = getString(R.string.other)
                )
            }

            // Neither native screen receives extras; the bundle argument is null.
            R.id.personal_info -> {
                ActivityUtils.startActivity(this, PersonalAccountActivity::class.java, null)
            }

            R.id.login_device -> {
                ActivityUtils.startActivity(this, LoginDevicesActivity::class.java, null)
            }
        }
    }

}
