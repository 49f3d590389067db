/*
 * Begin and end times, read by Gson from snake_case keys into Long fields.
 */
package com.tencent.vesports.bean.main.resp

import com.google.gson.annotations.SerializedName

data class SignUpSetting(
    @SerializedName("begin_time")
    val beginTime: Long,
    @SerializedName("end_time")
    val endTime: Long
)
