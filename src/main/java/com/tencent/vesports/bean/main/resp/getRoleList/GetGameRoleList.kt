/*
 * Wraps the list of GameRoleInfo entries held in game_role_info.
 */
package com.tencent.vesports.bean.main.resp.getRoleList

data class GetGameRoleList(
    val game_role_info: List<GameRoleInfo>
)
