/*
 * Holds one agreement record from the agreement service, with its text or URL, version, game and
 * tournament fields, and integer flags for enforcement, type and update.
 */
package com.tencent.vesports.business.setting.agreement.bean

data class AgreementInfo(
    val config_name: String,
    val content: String,
    val created_time: String,
    val enforce: Int,
    val game_id: String,
    val game_name: String,
    val tournament_id: String,
    val tournament_name: String,
    val tournament_short_name: String,
    val type: Int,
    val uid: String,
    val cid: String,
    val update: Int,
    val url: String,
    val version: String
)
