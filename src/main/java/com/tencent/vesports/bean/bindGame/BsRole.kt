/*
 * Holds a role's role_name and role_tag as two immutable strings.
 */
package com.tencent.vesports.bean.bindGame

data class BsRole (
    val role_name:String,
    val role_tag:String
        )
