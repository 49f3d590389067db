/*
 * Carries one game's schedule, media and live details as a value object whose equality covers
 * every field.
 */
package com.tencent.vesports.bean.main.resp.getHomeTournament

/**
 * Only button_status and is_live_subscribed are var, so they can be updated in place; the two name
 * lists default to empty but stay nullable, so readers must handle null.
 */
data class GameInfo(
    var button_status: Int,
    val comp_begin_time: String,
    val comp_end_time: String,
    val game_icon_url: String,
    val game_id: String,
    val game_name: String,
    val game_status: Int,
    val is_live_subscription_enabled: Boolean,
    val live_screenshot_url: String,
    val live_status: Int,
    val sign_begin_time: String,
    val sign_begin_timestamp: Long,
    val sign_end_time: String,
    val sign_end_timestamp: Long,
    val updated_time: String,
    val vid: String,
    val account_limit_name: List<String>? = emptyList(),
    val partition_name: List<String>? = emptyList(),
    var is_live_subscribed: Boolean
)
