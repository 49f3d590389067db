/*
 * Retrofit service for login devices: a GET that returns the device list and a POST that deletes
 * one device. Both are suspend calls wrapped in BaseResp. Gson sends deviceId under the JSON key
 * device_id.
 */
package com.tencent.vesports.business.setting.login_device

import com.google.gson.annotations.SerializedName
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.business.setting.login_device.model.LoginDeviceListResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface LoginDevicesAPI {
    @GET("account/login_device_list")
    suspend fun getLoginDeviceList(): BaseResp<LoginDeviceListResp>

    @POST("account/login_device_delete")
    suspend fun delLoginDevice(@Body req: DelLoginDeviceReq): BaseResp<Void>

    data class DelLoginDeviceReq(
        val uid: String,
        @SerializedName("device_id") val deviceId: String,
    )
}
