/*
 * Bind result code and message plus bound, conflicting and logged-in user records.
 */
package com.tencent.vesports.bean.account.resp

data class BindOAuth2Rsp(
    val bind_code: Int,
    val bind_msg: String,
    val bind_user_info: BindUserInfo,
    val conflict_user_info: ConflictUserInfo,
    val login_user_info: LoginUserInfo
)
