/*
 * Shows the user's login devices in a list and lets the user remove them. On start it connects two
 * view-model state streams to the adapter, listens on the event bus for removal requests, then
 * asks the view model to load the list. Both streams are handled the same way: success hides the
 * loading indicator and updates the adapter, failure hides it and shows a toast, and any other
 * state shows it. A deletion result removes one entry, while a list result replaces every entry.
 */
package com.tencent.vesports.business.setting.login_device

import android.view.View
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.vesports.R
import com.tencent.vesports.base.mvp.Result
import com.tencent.vesports.business.setting.login_device.event.RemoveDeviceEvent
import com.tencent.vesports.business.setting.login_device.model.LoginDeviceInfo
import com.tencent.vesports.business.setting.login_device.model.LoginDeviceListResp
import com.tencent.vesports.databinding.ActivityLoginDevicesBinding
import com.tencent.vesports.utils.ToastUtils2
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginDevicesActivity : Hilt_LoginDevicesActivity() {

    /**
     * Assigned in onViewAttached; onInitView reads it, so reading it before that assignment throws
     * because it is lateinit.
     */
    private lateinit var binding: ActivityLoginDevicesBinding
    private val viewModel by viewModels<LoginDevicesViewModel>()
    private lateinit var adapter: LoginDeviceAdapter

    override fun getLayoutResId() = R.layout.activity_login_devices

    override fun onViewAttached(contentView: View) {
        super.onViewAttached(contentView)
        binding = ActivityLoginDevicesBinding.bind(contentView)
    }

    override fun onInitView() {
        super.onInitView()
        binding.titleInclude.run {
            backButton.setOnClickListener {
                onBackPressed()
            }
            titleText.text = getString(R.string.login_device)
        }
        adapter = LoginDeviceAdapter(this)
        binding.recyclerView.adapter = adapter
    }

    override fun onInitData() {
        super.onInitData()
        // Both streams share one loading indicator, so a pending state on either one shows it.
        viewModel.deleteStateData().observe(this) {
            when (it) {
                is Result.Success -> {
                    hideLoading()
                    (it.data as? LoginDeviceInfo)?.let { info ->
                        adapter.removeDevice(info)
                    }
                }

                is Result.Failure -> {
                    hideLoading()
                    ToastUtils2.show(this, it.msg)
                }

                else -> {
                    showLoading("")
                }
            }
        }
        viewModel.listStateData().observe(this) {
            when (it) {
                is Result.Success -> {
                    hideLoading()
                    (it.data as? LoginDeviceListResp)?.let { resp ->
                        adapter.replaceDevices(resp.list ?: arrayListOf())
                    }
                }

                is Result.Failure -> {
                    hideLoading()
                    ToastUtils2.show(this, it.msg)
                }

                else -> {
                    showLoading("")
                }
            }
        }
        // Each removal request on this key starts a delete, and its outcome comes back on
        // deleteStateData.
        LiveEventBus.get("remove_device_event", RemoveDeviceEvent::class.java)
            .observe(this) {
                viewModel.deleteLoginDevice(it.device)
            }
        viewModel.loadLoginDevices()
    }
}
