/*
 * Models one login device record that Gson fills from snake_case JSON keys, with the created and
 * updated times kept as unparsed strings.
 */
package com.tencent.vesports.business.setting.login_device.model

import com.google.gson.annotations.SerializedName

data class LoginDeviceInfo(
    @SerializedName("created_at")
    val createTime: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("device_name")
    val deviceName: String,
    val uid: String,
    @SerializedName("updated_at")
    val updatedTime: String
)
