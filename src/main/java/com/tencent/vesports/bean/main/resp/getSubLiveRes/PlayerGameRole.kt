/*
 * Holds a role name and partition name for a game, with role_base left untyped.
 */
package com.tencent.vesports.bean.main.resp.getSubLiveRes

data class PlayerGameRole(
    val game: String,
    val partition_name: String,
    val role_base: Any,
    val role_name: String
)
