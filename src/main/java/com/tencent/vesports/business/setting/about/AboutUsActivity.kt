/*
 * Builds the About screen, showing the app title and version and a row for each of several links.
 * One row opens the welcome guide, three open web pages for the user agreement and the privacy
 * policies, and two route to the agreement list for match or anchor agreements. Each link row
 * except the welcome one also clears its own red dot through static calls on AboutUsViewModel.
 * onInitData shows the match and anchor cards when the view model's Boolean LiveData turns true,
 * then calls initData. It also watches the app-wide red-dot LiveData to switch each row's badge on
 * or off.
 */
package com.tencent.vesports.business.setting.about

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.vesports.R
import com.tencent.vesports.appvm.VesAppViewModel
import com.tencent.vesports.business.setting.version.c.AppInfoUtils
import com.tencent.vesports.business.splash.guidance.GuidanceActivity
import com.tencent.vesports.business.web.WebService
import com.tencent.vesports.databinding.ActivityAboutBinding
import com.tencent.vesports.url.UrlConfig
import com.tencent.vesports.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutUsActivity : Hilt_AboutUsActivity() {

    companion object

    /**
     * This field is lateinit and set only in onViewAttached, so that call must come before
     * onInitView and onInitData, which read it.
     */
    private lateinit var binding: ActivityAboutBinding

    private val viewModel: AboutUsViewModel by viewModels()

    override fun onViewAttached(view: View) {
       binding = ActivityAboutBinding.bind(view)

    }

    override fun onInitView() {
        super.onInitView()
        
        binding.aboutUsTitle.text = getString(R.string.app_name)
        binding.aboutUsVersion.text =
            getString(R.string.about_us_version, AppInfoUtils.getVersionName(this))

        binding.titleLayout.backButton.setOnClickListener {
            onBackPressed()
        }
        ViewUtils.setDebounceOnClickListener(binding.itemWelcome) {
            val intent = Intent(this, GuidanceActivity::class.java)
            intent.putExtra("isSplash", false)
            startActivity(intent)
        }
        ViewUtils.setDebounceOnClickListener(binding.itemUserAgreement) {
            // When no WebService is registered, the safe call skips opening the page, but the red
            // dot below is still cleared.
            WebService.Locator.service?.open(
                UrlConfig.pactUserUrl,
                getString(R.string.about_us_user_agreement)
            )
            AboutUsViewModel.clearRedDotTwo()
        }
        ViewUtils.setDebounceOnClickListener(binding.itemUserPrivacyPolicy) {
            WebService.Locator.service?.open(
                "https://privacy.vendor.example",
                getString(R.string.about_us_privacy_policy)
            )
            AboutUsViewModel.clearRedDotOne()
        }
        ViewUtils.setDebounceOnClickListener(binding.itemChildrenPrivacy) {
            WebService.Locator.service?.open(
                "https://game.vendor.example/privacy_guide_children.shtml",
                getString(R.string.about_us_children_privacy)
            )
            AboutUsViewModel.clearRedDotThree()
        }
        // The "update" flag is true only when the current red-dot data still has a match-agreement
        // entry. If redDotLiveData has no value yet, the safe call yields null and the flag is
        // false.
        ViewUtils.setDebounceOnClickListener(binding.itemMatchAgreement) {
            ARouter.getInstance()
                .build("/agreement/list")
                .withInt("type", 1)
                .withBoolean("update", VesAppViewModel.getInstance().redDotLiveData.value?.findUserMatchAgreement() != null)
                .navigation()

            // The dot is cleared after the "update" flag has been read, so the list screen sees
            // the state from before this tap.
            AboutUsViewModel.clearRedDotFour()
        }
        ViewUtils.setDebounceOnClickListener(binding.itemAnchorAgreement) {
            ARouter.getInstance()
                .build("/agreement/list")
                .withInt("type", 2)
                .withBoolean("update", VesAppViewModel.getInstance().redDotLiveData.value?.findAnchorAgreement() != null)
                .navigation()

            AboutUsViewModel.clearRedDotFive()
        }
    }

    override fun onInitData() {
        super.onInitData()

        // Only a true value shows the card; a later false never hides it again.
        viewModel.anchorAgreement.observe(this) {
            if (it) {
                showAnchorAgreement()
            }
        }

        viewModel.matchAgreement.observe(this) {
            if (it) {
                showMatchAgreement()
            }
        }

        viewModel.initData(this)

        // Each row's badge is on exactly when its find call returns an entry, for example
        // findAnchorAgreement() returning null turns the anchor row's dot off.
        VesAppViewModel.getInstance().redDotLiveData.observe(this) {
            binding.itemUserAgreement.setTitleRedDot(it.findUserAgreement() != null)
            binding.itemUserPrivacyPolicy.setTitleRedDot(it.findPrivacyPolicy() != null)
            binding.itemChildrenPrivacy.setTitleRedDot(it.findChildrenPrivacyPolicy() != null)
            binding.itemMatchAgreement.setTitleRedDot(it.findUserMatchAgreement() != null)
            binding.itemAnchorAgreement.setTitleRedDot(it.findAnchorAgreement() != null)
        }
    }

    fun showMatchAgreement() {
        binding.cardMatchAgreement.visibility = View.VISIBLE
    }

    fun showAnchorAgreement() {
        binding.cardAnchorAgreement.visibility = View.VISIBLE
    }

    override fun getLayoutResId() = R.layout.activity_about

}
