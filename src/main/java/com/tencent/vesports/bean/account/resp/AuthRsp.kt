/*
 * Identity fields with qq and wx auth status codes; uid is a String here.
 */
package com.tencent.vesports.bean.account.resp

data class AuthRsp(
    val uid: String,
    val name: String,
    val gender: Int,
    val id_number: String,
    val birthday: String,
    val qq_auth_status: Int,
    val wx_auth_status: Int
)
