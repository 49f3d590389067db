/*
 * Maps a live detail response into one object, with Gson reading each snake_case key named in
 * SerializedName into its camelCase property and building the nested Config and Sponsor objects.
 * The open-subscribe and private-live flags arrive as Int rather than Boolean, so the companion
 * gives 1 as the open value for each.
 */
package com.tencent.vesports.bean.live.resp.getLiveDetail

import com.google.gson.annotations.SerializedName

data class LivePlayInfo(
    val config: Config,
    val status: Int,
    val title: String,
    val is_series: Boolean,
    val tournament_id: String,
    val tournament_name: String,
    val game: String,
    @SerializedName(value = "is_open_subscribe")
    val isOpenSubscribe: Int,
    @SerializedName(value = "is_private_live")
    val isPrivateLive: Int,
    @SerializedName(value = "is_verify_token")
    val isVerifyToken: Boolean,
    @SerializedName(value = "live_screenshot_url")
    val liveScreenShotUrl: String,
    @SerializedName(value = "logo_url")
    val gameLogo: String,
    @SerializedName(value = "is_more_live")
    val isMoreLive: Boolean,
    @SerializedName(value = "is_subscription")
    val isSubscription: Boolean,
    @SerializedName(value = "is_pro")
    val isPro: Boolean,
    val sponsor: Sponsor
) {

    companion object {
        /**
         * Codes for the status field: 1 living, 2 paused, 3 finished.
         */
        const val PLAY_STATUS_LIVING = 1
        const val PLAY_STATUS_PAUSE = 2
        const val PLAY_STATUS_FINISH = 3
        const val PRIVATE_LIVE_OPEN = 1
        const val SUBSCRIBE_OPEN = 1
    }
}
