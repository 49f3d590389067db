/*
 * Wraps the game_role_info list; each GameRoleInfo in turn nests Roles entries.
 */
package com.tencent.vesports.bean.bindGame

data class GameRoleList(
    val game_role_info: List<GameRoleInfo>
)
