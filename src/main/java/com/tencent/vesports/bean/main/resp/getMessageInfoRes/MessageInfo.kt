/*
 * Describes one message record with text, picture, per-platform link and tournament fields, all
 * read-only except status.
 */
package com.tencent.vesports.bean.main.resp.getMessageInfoRes

data class MessageInfo(
    val android_url: String,
    val category: String,
    val click_type: Int,
    val content: String,
    val content_pic_url: String,
    val created_at: String,
    val id: String,
    val ios_url: String,
    val send_channel: Int,
    val share: Int,
    val share_info: String,
    var status: Int,
    val title: String,
    val uid: String,
    val updated_at: String,
    val tournament_id: String,
    val tournament_logo_url: String,
    val tournament_name: String,
    val tournament_short_name: String
)
