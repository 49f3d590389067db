/*
 * Pairs a game and openid with role_count and RoleX entries; nothing here ties the count to the
 * list size.
 */
package com.tencent.vesports.bean.bindGame

data class Role(
    val game: String,
    val game_openid: String,
    val role_count: Int,
    val role_list: List<RoleX>
)
