/*
 * Data class whose Gson annotations read the JSON keys start_timestamp and end_timestamp into
 * startTime and endTime.
 */
package com.tencent.vesports.bean.account.resp

import com.google.gson.annotations.SerializedName

data class StopService(
    val id: Int,
    val title: String,
    val content: String,
    @SerializedName("start_timestamp")
    val startTime: Long,
    @SerializedName("end_timestamp")
    val endTime: Long,
    val tag: String,
    val ext: String
)
