/*
 * Groups one game's identifiers and icon with its list of Roles entries.
 */
package com.tencent.vesports.bean.bindGame

data class GameRoleInfo(
    val game: String,
    val game_name: String,
    val icon: String,
    val role_list: List<Roles>
)
