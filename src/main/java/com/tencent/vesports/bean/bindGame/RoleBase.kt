/*
 * Carries acc_type, openid, partition, plat_id and role_id; Roles embeds it as role_base.
 */
package com.tencent.vesports.bean.bindGame

data class RoleBase(
    val acc_type: Int,
    val openid: String,
    val partition: String,
    val plat_id: Int,
    val role_id: String
)
