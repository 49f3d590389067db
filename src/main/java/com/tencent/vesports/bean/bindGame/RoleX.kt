/*
 * Minimal role entry of id and name, held in Role's role_list.
 */
package com.tencent.vesports.bean.bindGame

data class RoleX(
    val role_id: String,
    val role_name: String
)
