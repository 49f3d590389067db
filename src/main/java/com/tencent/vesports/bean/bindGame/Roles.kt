/*
 * Combines game, partition_name and role_name with the RoleBase fields; GameRoleInfo lists these.
 */
package com.tencent.vesports.bean.bindGame

data class Roles(
    val game: String,
    val partition_name: String,
    val role_base: RoleBase,
    val role_name: String
)
