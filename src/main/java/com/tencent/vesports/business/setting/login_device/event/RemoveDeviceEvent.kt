package com.tencent.vesports.business.setting.login_device.event

import com.tencent.vesports.business.setting.login_device.model.LoginDeviceInfo

/**
 * Asks for the device to be signed out and taken off the list.
 */
data class RemoveDeviceEvent(val device: LoginDeviceInfo)
