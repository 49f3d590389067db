/*
 * Holds one game's times, status code, live-stream state, sign-up state and untyped events.
 */
package com.tencent.vesports.bean.main.resp.getSubLiveRes

/**
 * As a data class, equals, hashCode, toString and copy cover all thirteen constructor fields.
 */
data class Game(
    val begin_time: String,
    val end_time: String,
    val events: List<Any>,
    val game_id: String,
    val has_signed_up: Boolean,
    val has_subscribed_live: Boolean,
    val is_live_subscription_enabled: Boolean,
    val is_on_live: Boolean,
    val is_series: Boolean,
    val live_vid: String,
    val name: String,
    val status: Int,
    val total_sign_up_count: Int
)
