/*
 * Builds the settings screen through view binding: onViewAttached binds the layout, and onInitView
 * sets row titles and click actions. onInitData observes the version check result and the app-wide
 * red-dot state. Rows open other screens or system settings, start the cache clean, request
 * version info through SettingViewModel, or show the log-out popup.
 */
package com.tencent.vesports.business.setting

import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.tencent.vesports.R
import com.tencent.vesports.appvm.VesAppViewModel
import com.tencent.vesports.base.mvp.ApiResult
import com.tencent.vesports.bean.main.resp.getVersionInfo.GetVersionInfoRes
import com.tencent.vesports.business.permission.PermissionHelper
import com.tencent.vesports.business.setting.about.AboutUsActivity
import com.tencent.vesports.business.setting.version.VersionUpdateDialog
import com.tencent.vesports.business.setting.version.c.AppInfoUtils
import com.tencent.vesports.databinding.ActivitySettingBinding
import com.tencent.vesports.utils.ToastUtils2
import com.tencent.vesports.utils.setDebounceOnClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 设置: privacy, notifications, cache, version check, about us and log-out.
 */
@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity() {

    private lateinit var binding: ActivitySettingBinding

    private val viewModel by viewModels<SettingViewModel>()

    override fun getLayoutResId() = R.layout.activity_setting

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        // binding is lateinit, so onInitView and onInitData rely on this running before them.
        binding = ActivitySettingBinding.bind(view)
    }

    override fun onInitView() {
        super.onInitView()
        binding.titleInclude.titleText.text = "设置"
        binding.titleInclude.backButton.setOnClickListener { onBackPressed() }

        binding.settingsItemPrivacy.setTitle("隐私设置")
        binding.settingsItemMessageNotification.setTitle("消息通知")
        binding.settingsItemCleanCache.setTitle("清除缓存")
        binding.settingsItemVersion.setTitle("版本更新")
        binding.settingsItemVersion.setEndText(AppInfoUtils.getVersionName(this))
        binding.settingsItemAbout.setTitle("关于我们")
        // Nothing in the app says what this row does, so it stays hidden.
        binding.settingsItemRecommend.visibility = View.GONE

        binding.settingsItemPrivacy.setDebounceOnClickListener {
            startActivity(Intent(this, PermissionActivity::class.java))
        }
        binding.settingsItemMessageNotification.setDebounceOnClickListener {
            PermissionHelper.openNotificationSettings(this)
        }
        binding.settingsItemCleanCache.setDebounceOnClickListener {
            cleanCache()
        }
        binding.settingsItemVersion.setDebounceOnClickListener {
            // The reply arrives through viewModel.result, which onInitData observes to open the
            // update dialog or show the toast.
            viewModel.fetchVersionInfo(
                this,
                AppInfoUtils.getAppVersion(this),
                SettingViewModel.VersionInfoCallback(viewModel)
            )
        }
        binding.settingsItemAbout.setDebounceOnClickListener {
            startActivity(Intent(this, AboutUsActivity::class.java))
        }
        binding.quitLogin.setDebounceOnClickListener {
            // The log-out popup is anchored to the screen's root view and centred on it.
            QuitPopupWindow(binding.root).showAtLocation(binding.root, Gravity.CENTER, 0, 0)
        }
    }

    override fun onInitData() {
        super.onInitData()
        // A newer version opens the update dialog; otherwise the user is told the app is current.
        viewModel.result.observe(this) {
            // Only a Success result is acted on; any other result shows nothing here.
            if (it is ApiResult.Success<*>) {
                val info = it.data as GetVersionInfoRes
                if (info.update) {
                    VersionUpdateDialog(info).show(supportFragmentManager, "version")
                } else {
                    ToastUtils2.show(this, "已是最新版本")
                }
            }
        }
        // The about row carries the dot of the agreement and policy updates shown in About us.
        VesAppViewModel.getInstance().redDotLiveData.observe(this) {
            binding.settingsItemAbout.setTitleRedDot(it.hasRedDotNotify())
        }
    }

    /**
     * Deletes the app's cache directory and Glide's disk cache off the main thread, then tells the
     * user.
     */
    private fun cleanCache() {
        lifecycleScope.launch(Dispatchers.IO) {
            // listFiles returns null when the directory cannot be read, and then nothing is
            // deleted. Each entry is removed with its contents, leaving the cache directory itself
            // in place.
            cacheDir.listFiles()?.forEach { it.deleteRecursively() }
            // Glide's clearDiskCache must run off the main thread, which the IO dispatcher
            // provides.
            Glide.get(applicationContext).clearDiskCache()
            // Toasts need the main thread, so the coroutine switches back before telling the user.
            withContext(Dispatchers.Main) {
                ToastUtils2.show(this@SettingActivity, "缓存已清除")
            }
        }
    }
}
