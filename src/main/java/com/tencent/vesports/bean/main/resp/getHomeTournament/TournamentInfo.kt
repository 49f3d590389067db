/*
 * Holds one tournament's fields as a value type, where only head_config may be null.
 */
package com.tencent.vesports.bean.main.resp.getHomeTournament

data class TournamentInfo(
    val begin_time: String,
    val end_time: String,
    val game_info_list: List<GameInfo>,
    val is_public: Boolean,
    val limit: String,
    val name: String,
    val short_name: String,
    val sponsor: Sponsor,
    val title: String,
    val tournament_icon_url: String,
    val tournament_id: String,
    val tournament_status: Int,
    val tournament_type: Int,
    val head_config: HeadConfig?,
    val is_pro: Boolean,
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and its backing field is
     * marked JVM transient.
     */
    @Transient
    var isCollected = false
}
