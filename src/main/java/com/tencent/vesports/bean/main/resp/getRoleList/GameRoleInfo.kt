/*
 * Immutable holder for one game's id, display name, icon and untyped role list.
 */
package com.tencent.vesports.bean.main.resp.getRoleList

data class GameRoleInfo(
    val game: String,
    val game_name: String,
    val icon: String,
    val role_list: List<Any>
)
