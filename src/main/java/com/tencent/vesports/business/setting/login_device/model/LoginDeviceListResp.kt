/*
 * Wraps the login device list response, whose records Gson reads from a JSON field named list.
 */
package com.tencent.vesports.business.setting.login_device.model

data class LoginDeviceListResp(
    val list: List<LoginDeviceInfo>
)
