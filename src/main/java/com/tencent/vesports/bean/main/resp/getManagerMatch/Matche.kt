/*
 * Immutable match record whose referee_ui and relatives link the other getManagerMatch types.
 */
package com.tencent.vesports.bean.main.resp.getManagerMatch

data class Matche(
    val begin_time: String,
    val end_time: String,
    val match_id: String,
    val referee_ui: RefereeUi,
    val relatives: Relatives,
    val status: Int
)
