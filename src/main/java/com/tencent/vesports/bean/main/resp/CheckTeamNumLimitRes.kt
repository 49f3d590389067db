/*
 * Gson model of a team count check: the maximum, current count, a full flag and sign-up window.
 */
package com.tencent.vesports.bean.main.resp

import com.google.gson.annotations.SerializedName

data class CheckTeamNumLimitRes(
    @SerializedName("team_num_max")
    val teamNumMax: Int,
    @SerializedName("team_num_now")
    val teamNumNow: Int,
    @SerializedName("is_full")
    val isFull: Boolean,
    @SerializedName("sign_up_setting")
    val signUpSetting: SignUpSetting
)
